/*
 * Stand-in of the pyxis.uzuki.live rolling banner's adapter (the library is not served): a
 * PagerAdapter over the given items whose pages come from getView.
 */
package pyxis.uzuki.live.rollingbanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class RollingViewPagerAdapter<T> extends PagerAdapter {
    protected final Context context;
    private final List<T> items;

    public RollingViewPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract View getView(int position, T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
