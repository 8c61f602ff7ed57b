package caltatro.petroldiesel.fuelprice.util

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

// Kotlin callers use the helpers of ViewExtensionsKt and ImageLoader as extension functions.

fun View.makeGone() = ViewExtensionsKt.makeGone(this)

fun View.makeInvisible() = ViewExtensionsKt.makeInvisible(this)

fun View.makeVisible() = ViewExtensionsKt.makeVisible(this)

fun SimpleDraweeView.loadImage(name: String?) = ImageLoader.loadImage(this, name)
