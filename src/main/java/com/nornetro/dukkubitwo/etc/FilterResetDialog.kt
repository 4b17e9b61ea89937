package com.nornetro.dukkubitwo.etc

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.nornetro.dukkubitwo.R

/**
 * 필터 값 리셋
 */
class FilterResetDialog(context: Context?) : AppCompatDialog(context) {
    /**
     * 콜백 리스너
     */
    private var onClickResetBtn: ClickResetBtn? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_filter_reset)
        // window is nullable; the check keeps the !! below from throwing, and the transparent
        // drawable removes the default dialog frame.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 콜백 메소드
     */
    fun interface ClickResetBtn {
        fun onClickResetBtn()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Confirm and cancel handlers are attached only here, on first creation of the dialog.
        viewInit()
    }

    /**
     * 확인 클릭시 콜백리스너
     */
    fun setOnClickResetBtnListener(listener: ClickResetBtn) {
        // Replaces any earlier listener; since ClickResetBtn is a fun interface, a Kotlin lambda
        // can be passed.
        onClickResetBtn = listener
    }


    /**
     * 위젯 초기화
     */
    fun viewInit() {

        // !! throws if the layout has no such id. Confirm calls the callback only if one is set,
        // then always dismisses.
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            onClickResetBtn?.apply {
                this.onClickResetBtn()
            }
            dismiss()
        }

        // Cancel only dismisses; the reset callback is never called from here.
        findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
