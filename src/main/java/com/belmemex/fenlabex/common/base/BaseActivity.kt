/*
 * Base for data-bound activities: `onCreate` locks portrait, sets the given layout as content,
 * keeps its binding, then makes this activity the binding's lifecycle owner.
 */
package com.belmemex.fenlabex.common.base

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

abstract class BaseActivity<BindingType : ViewDataBinding>(private val layout: Int) :
    AppCompatActivity(), LifecycleOwner {

    lateinit var binding: BindingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.binding = DataBindingUtil.setContentView(this, layout)
        bind(binding)
    }

    fun bind(binding: BindingType) {
        // Lets LiveData bound in the layout update views while this activity's lifecycle allows.
        binding.lifecycleOwner = this
    }
}
