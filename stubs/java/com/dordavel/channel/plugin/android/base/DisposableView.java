// Stand-in of the Channel messenger SDK (outside code, not served): a view whose binders are released when it leaves the window.
package com.dordavel.channel.plugin.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.Binders;

public class DisposableView extends FrameLayout implements BinderController {

    private final Binders binders = new Binders();

    public DisposableView(Context context) {
        super(context);
    }

    public DisposableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisposableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(Binder binder) {
        binders.bind(binder);
    }

    @Override
    public void bind(Binder binder, BindAction action) {
        binders.bind(binder, action);
    }

    @Override
    protected void onDetachedFromWindow() {
        binders.unbindAll();
        super.onDetachedFromWindow();
    }
}
