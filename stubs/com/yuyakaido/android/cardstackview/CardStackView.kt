// Replacement for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry
// serves: a small card stack of our own, with only the members that MainActivity calls.
package com.yuyakaido.android.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.math.abs
import kotlin.math.max

enum class Direction(val x: Int, val y: Int) {
    Left(-1, 0), Right(1, 0), Top(0, -1), Bottom(0, 1);

    companion object {
        @JvmField
        val HORIZONTAL = listOf(Left, Right)
    }
}

/** Which way the cards behind the top one are shifted, by the translation interval each. */
enum class StackFrom(val x: Int, val y: Int) { None(0, 0) }

/** Swipes by the buttons (swipe()) and by a finger drag are both allowed. */
enum class SwipeableMethod { AutomaticAndManual }

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}

open class AnimationSetting(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    open class Builder<T : AnimationSetting>(
        private var direction: Direction,
        private var interpolator: Interpolator,
        private val create: (Direction, Int, Interpolator) -> T
    ) {
        private var duration = 200
        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = create(direction, duration, interpolator)
    }
}

class SwipeAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {
    class Builder : AnimationSetting.Builder<SwipeAnimationSetting>(
        Direction.Right, AccelerateInterpolator(), ::SwipeAnimationSetting)
}

class RewindAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {
    class Builder : AnimationSetting.Builder<RewindAnimationSetting>(
        Direction.Bottom, DecelerateInterpolator(), ::RewindAnimationSetting)
}

/** A RecyclerView whose CardStackLayoutManager shows the cards as a stack. */
class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipe()
    }

    fun rewind() {
        (layoutManager as? CardStackLayoutManager)?.rewind()
    }
}

/**
 * Lays out visibleCount cards from topPosition, the top one last so that it is drawn in front. A
 * finger drag reaches it as RecyclerView scrolling; when the scroll comes to rest the card is
 * swiped if it passed the threshold in an allowed direction, else put back.
 */
class CardStackLayoutManager(context: Context, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    var topPosition = 0
        private set
    /**
     * Only StackFrom.None exists here, so the shift in place() is always 0. The library also
     * stacks cards from Top, Bottom, Left, Right and the corners between them.
     */
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    /**
     * Direction here has only the HORIZONTAL list; the library's Direction also offers VERTICAL
     * and FREEDOM.
     */
    private var directions = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    /**
     * Stored but never read, so swipe() and drags work whatever is set. In the library, Automatic,
     * Manual and None turn one or both kinds of swipe off.
     */
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var swipeSetting: AnimationSetting = SwipeAnimationSetting.Builder().build()
    private var rewindSetting: AnimationSetting = RewindAnimationSetting.Builder().build()
    private val density = context.resources.displayMetrics.density

    /** How far the top card is moved from its place, by a drag or an animation. */
    private var dx = 0f
    private var dy = 0f
    private var animator: ValueAnimator? = null

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(visibleCount: Int) { this.visibleCount = visibleCount }
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeSetting = setting }
    fun setRewindAnimationSetting(setting: RewindAnimationSetting) { rewindSetting = setting }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        for (position in minOf(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layoutDecorated(view, paddingLeft, paddingTop, paddingLeft + width, paddingTop + height)
            place(view, position - topPosition)
        }
    }

    /** Scales and shifts the card that stands index places behind the top one. */
    private fun place(view: View, index: Int) {
        val scale = 1f - index * (1f - scaleInterval)
        val shift = index * translationInterval * density
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = stackFrom.x * shift + if (index == 0) dx else 0f
        view.translationY = stackFrom.y * shift + if (index == 0) dy else 0f
        view.rotation = if (index == 0 && width > 0) maxDegree * (dx / width).coerceIn(-1f, 1f) else 0f
    }

    override fun canScrollHorizontally() = canScrollHorizontal
    override fun canScrollVertically() = canScrollVertical

    override fun scrollHorizontallyBy(by: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        drag(by, 0)

    override fun scrollVerticallyBy(by: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        drag(0, by)

    private fun drag(x: Int, y: Int): Int {
        val view = findViewByPosition(topPosition)
        if (view == null || animator != null) return 0
        dx -= x
        dy -= y
        place(view, 0)
        listener.onCardDragging(direction(), ratio())
        return x + y
    }

    private fun direction() = if (abs(dx) >= abs(dy)) {
        if (dx < 0) Direction.Left else Direction.Right
    } else {
        if (dy < 0) Direction.Top else Direction.Bottom
    }

    private fun ratio() = max(abs(dx) / max(width, 1), abs(dy) / max(height, 1))

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dx == 0f && dy == 0f)) return
        val direction = direction()
        if (ratio() >= swipeThreshold && direction in directions) {
            swipe(direction)
        } else {
            animate(0f, 0f, rewindSetting) { listener.onCardCanceled() }
        }
    }

    fun swipe(direction: Direction = swipeSetting.direction) {
        val view = findViewByPosition(topPosition)
        if (view == null || animator != null) return
        animate(direction.x * width * 1.5f, direction.y * height * 1.5f, swipeSetting) {
            dx = 0f
            dy = 0f
            topPosition++
            listener.onCardDisappeared(view, topPosition - 1)
            listener.onCardSwiped(direction)
            findViewByPosition(topPosition)?.let { listener.onCardAppeared(it, topPosition) }
            requestLayout()
        }
    }

    /** Brings the last swiped card back from the rewind setting's direction. */
    fun rewind() {
        if (topPosition == 0 || animator != null) return
        topPosition--
        dx = rewindSetting.direction.x * width.toFloat()
        dy = rewindSetting.direction.y * height.toFloat()
        requestLayout()
        animate(0f, 0f, rewindSetting) { listener.onCardRewound() }
    }

    private fun animate(toX: Float, toY: Float, setting: AnimationSetting, end: () -> Unit) {
        val fromX = dx
        val fromY = dy
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = setting.duration.toLong()
            interpolator = setting.interpolator
            addUpdateListener {
                val fraction = it.animatedValue as Float
                dx = fromX + (toX - fromX) * fraction
                dy = fromY + (toY - fromY) * fraction
                findViewByPosition(topPosition)?.let { view -> place(view, 0) }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    end()
                }
            })
            start()
        }
    }
}
