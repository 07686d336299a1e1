/*
 * Parses dot-separated version strings into major, minor and patch numbers and orders versions
 * numerically, field by field.
 */
package elements;

import androidx.annotation.NonNull;

public class Version2 implements Comparable{
        public int major;
        public int minor;
        public int patch;

        public Version2(String version){
            int index = 0, newIndex = 0, count = 0;
            boolean end = false;
            do {
                newIndex = version.indexOf('.', index);
                end = newIndex < 0;
                String number = version.substring(index, end ? version.length() : newIndex);
                switch (count++) {
                    case 0: major = Integer.parseInt(number); break;
                    case 1: minor = Integer.parseInt(number); break;
                    case 2: patch = Integer.parseInt(number); break;
                }
                index = newIndex + 1;
            } while (!end);
        }
        @Override
        public int compareTo(@NonNull Object obj) {
            // Throws ClassCastException for any other type. Because comparison is numeric,
            // "1.10.0" ranks above "1.9.5".
            Version2 version = (Version2)obj;
            if(major < version.major){
                return -1;
            }else if(major > version.major){
                return 1;
            }else{
                if(minor < version.minor){
                    return -1;
                }else if(minor > version.minor){
                    return 1;
                }else{
                    if(patch < version.patch){
                        return -1;
                    }else if(patch > version.patch){
                        return 1;
                    }
                    return 0;
                }
            }
        }
    }
