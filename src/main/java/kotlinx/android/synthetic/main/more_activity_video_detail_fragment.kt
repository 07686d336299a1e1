/*
 * The views of the video detail page that VideoDetailFragment reads by id, as the Kotlin Android
 * Extensions once generated them: looked up in the fragment's view, null while it has none.
 */
package kotlinx.android.synthetic.main.more_activity_video_detail_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.news.widget.CommentBottomView
import com.galviza.britenex.R

val Fragment.recyclerView get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.recyclerView))
val Fragment.bottom_comment_view get() = CommentBottomView::class.java.cast(view?.findViewById<View>(R.id.bottom_comment_view))
