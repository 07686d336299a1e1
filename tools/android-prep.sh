#!/usr/bin/env bash
# Prepares what Maven can't do for an Android build: unpacks each AAR that the build depends on,
# puts its classes.jar (and libs/*.jar) onto the class path (the classes folder), and runs
# Debian's aapt over the app's resources and the AARs' ones, which writes R.java for the app
# package and for every AAR package (their compiled classes read their own R) and the
# resource APK that Robolectric loads.
# Usage: tools/android-prep.sh <AAR files folder> <unpack folder> <classes folder> <R.java folder> <resource APK>
set -euo pipefail
files=$1 aars=$2 classes=$3 gen=$4 apk=$5
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$aars" "$classes" "$gen" "$(dirname "$apk")"
for f in "$files"/*.aar; do
  [ -e "$f" ] || continue
  d="$aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; python3 -m zipfile -e "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && python3 -m zipfile -e "$j" "$classes" && python3 - "$j" "$classes" <<'PY'
# Some AARs on Maven Central (SmartRefreshLayout's) are built on the old support library and left
# for Jetifier to rewrite at build time: name the androidx classes in their class files instead.
import sys, zipfile, struct
MAP = [(b'android/support/annotation/', b'androidx/annotation/'),
       (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
       (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
       (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
       (b'android/support/v4/view/', b'androidx/core/view/'),
       (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
       (b'android/support/v4/app/', b'androidx/fragment/app/'),
       (b'android/support/v4/content/', b'androidx/core/content/'),
       (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
def rewrite(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s
for name in zipfile.ZipFile(sys.argv[1]).namelist():
    if not name.endswith('.class'):
        continue
    path = sys.argv[2] + '/' + name
    data = open(path, 'rb').read()
    if b'android/support/' not in data:
        continue
    out, i = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    slot = 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = rewrite(data[i + 3:i + 3 + n])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                slot += 1
        slot += 1
    out += data[i:]
    open(path, 'wb').write(bytes(out))
PY
    done
    # aapt (v1) reads no <id> tags, no second definition of an android: attribute or of one
    # attribute in a styleable, and no @id/ that a later layout only declares
    [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    t = f.read_text(encoding='utf-8')
    u = t.replace('"@id/', '"@+id/')
    if u != t: f.write_text(u, encoding='utf-8')
for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    t = f.read_text(encoding='utf-8')
    u = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    u = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', u)
    u = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', u)
    # android:lStar (API 31, core 1.7 and later) is not in the framework that aapt links against
    u = u.replace('<attr name="android:lStar"/>', '')
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a: seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    u = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, u, flags=re.S)
    if u != t: f.write_text(u, encoding='utf-8')
PY
  fi
done
# the jars' META-INF goes, but for the Kotlin module files, through which kotlinc finds a library's top-level functions
find "$classes/META-INF" -mindepth 1 ! -name '*.kotlin_module' -type f -delete 2>/dev/null || true
args=() pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
# R packages of libraries that stubs/ stands in for (one package a line)
[ -f "$root/stubs/r-packages.txt" ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done <"$root/stubs/r-packages.txt"
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$apk" ${extra:+--extra-packages "$extra"}
# the left-out android:lStar reads as the library's own lStar attribute (the index that core's
# compiled colour-state-list inflater asks for)
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i -E \
  's/^( *)public static (final )?int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
