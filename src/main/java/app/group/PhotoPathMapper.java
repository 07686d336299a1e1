/*
 * Maps a picked content Uri to the file path of a copy that UriFileCopier makes, using the
 * fragment's context. All three type codes run identical steps, so the result does not depend on
 * type.
 */
package app.group;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Function;
import com.news.publication.ui.PostPhotosFragment;
import media.UriFileCopier;

import java.io.IOException;

public final class PhotoPathMapper implements Function {
    public final int type;
    public final PostPhotosFragment fragment;
    public PhotoPathMapper(PostPhotosFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

   @Override
   public final Object apply(Object value) throws IOException {
      switch(this.type) {
      case 0: {
         Fragment fragment = this.fragment;
         Uri uri = (Uri) value;
         return UriFileCopier.copyUriToFile(fragment.getContext(), uri).getPath();
      }
      case 1: {
         Fragment fragment = this.fragment;
         Uri uri = (Uri) value;
         return UriFileCopier.copyUriToFile(fragment.getContext(), uri).getPath();
      }
      default: {
         Fragment fragment = this.fragment;
         Uri uri = (Uri) value;
         return UriFileCopier.copyUriToFile(fragment.getContext(), uri).getPath();
      }
      }
   }

}
