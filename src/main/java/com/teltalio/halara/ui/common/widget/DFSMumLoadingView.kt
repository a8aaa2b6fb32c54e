/*
 * Fresco drawee view that starts playing the loading_anim drawable as soon as it is constructed.
 * Both constructors reach showLoadingAnimation, so no caller has to start it.
 */
package com.teltalio.halara.ui.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.teltalio.halara.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController

class DFSMumLoadingView : SimpleDraweeView {
    constructor(context: Context, set: AttributeSet?):this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i){
        showLoadingAnimation()
    }

    fun showLoadingAnimation(){
        // A "res" scheme with the numeric resource id as its path is the URI form Fresco uses to
        // load a local resource.
        val uri = Uri.Builder()
            .scheme("res")
            .path(R.drawable.loading_anim.toString())
            .build()

        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
        this.controller = controller
    }

}
