/* Stand-in of the Draveza SDK's debug icon view (outside code): a plain shape of a size and colour (1 circle, 2 open, 3 info, 4 square). */
package io.draveza.service.main.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CustomView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shapeType = 1;
    private int size = 50;

    public CustomView(Context context) {
        super(context);
    }

    public void setShapeType(int shapeType) { this.shapeType = shapeType; }
    public void setColor(int color) { paint.setColor(color); }

    public void setSize(int dp) {
        size = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType == 4) canvas.drawRect(0, 0, size, size, paint);
        else canvas.drawCircle(size / 2f, size / 2f, shapeType == 2 ? size / 3f : size / 2f, paint);
    }
}
