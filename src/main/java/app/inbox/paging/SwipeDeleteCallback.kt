/*
 * Lets the inbox list swipe rows to the left and paints a red strip with an icon behind the moving
 * row. A finished swipe hands the row's adapter position to the PageLoader, and dragging is
 * refused.
 */
package app.inbox.paging

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDeleteCallback(val swipeActions: PageLoader, private val icon: Drawable) :
    ItemTouchHelper.Callback() {

    private val background = ColorDrawable(Color.RED)

    /**
     * Allows no drag directions and swipes only to the left.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = makeMovementFlags(0, ItemTouchHelper.LEFT)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This can be RecyclerView.NO_POSITION (-1) if the row is no longer bound.
        val position = viewHolder.adapterPosition

        swipeActions.loadPage(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Super runs first, so the row is translated before the background is painted.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        val itemView = viewHolder.itemView

        val itemHeight = itemView.bottom - itemView.top
        val intrinsicWidth = icon.intrinsicWidth
        val intrinsicHeight = icon.intrinsicHeight

        val cardPadding = 30
        // The icon is centred vertically and inset 30 px from the right edge; for example, top
        // 100, bottom 300, a 48x48 icon and right 1080 give bounds 1002, 176, 1050, 224.
        val xMarkTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val xMarkBottom = xMarkTop + intrinsicHeight
        val xMarkLeft = itemView.right - cardPadding - intrinsicWidth
        val xMarkRight = itemView.right - cardPadding

        icon.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom)

        if (dX > 0 || dX < 0) {
            // Left swipes give a negative dX, so the red area spans from right+dX to the right
            // edge and grows with the swipe. At rest it is emptied, but the icon is still drawn.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            icon.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom)
        } else {
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icon.draw(c)
    }
}
