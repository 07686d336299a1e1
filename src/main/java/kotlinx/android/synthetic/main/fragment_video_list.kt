/*
 * The views of the video list page that RelatedVideoListFragment reads by id, as the Kotlin
 * Android Extensions once generated them: looked up in the fragment's view, null while it has
 * none.
 */
package kotlinx.android.synthetic.main.fragment_video_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.news.widget.CommentBottomView
import com.galviza.britenex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.smartRefreshLayout get() = SmartRefreshLayout::class.java.cast(view?.findViewById<View>(R.id.smartRefreshLayout))
val Fragment.ry get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.ry))
val Fragment.bottom_comment_view get() = CommentBottomView::class.java.cast(view?.findViewById<View>(R.id.bottom_comment_view))
