/*
 * Walks the children of a ViewGroup depth-first and calls a visitor on each non-null child with a
 * depth value. Nested groups are walked recursively with their depth starting at 0.
 */
package io.draveza.service.main.logging;

import android.view.View;
import android.view.ViewGroup;

public class ViewTreeWalker {

    private final ViewVisitor visitor;

    private ViewTreeWalker(ViewVisitor visitor) {
        this.visitor = visitor;
    }

    public static ViewTreeWalker create(ViewVisitor visitor) {
        return new ViewTreeWalker(visitor);
    }

    /**
     * Example with depth 0 and children A (view), B (group), C (view): A is visited at 0, B at 1,
     * B's children from 0, and then C at 0. A NullPointerException from the visitor is printed and
     * the walk goes on.
     */
    public void walkViews(ViewGroup g, int depth) {
        if (g == null) {
            return;
        }

        for (int i = 0, size = g.getChildCount(); i < size; i += 1) {
            View child = g.getChildAt(i);
            if (child != null) {
                int nextD = depth + 1;
                try {
                    visitor.visit(child, depth);
                } catch(NullPointerException e) {
                    e.printStackTrace();
                }

                // the depth counter restarts after each nested group
                if (child instanceof ViewGroup) {
                    walkViews((ViewGroup) child, 0);
                    depth = 0;
                } else {
                    depth = nextD;
                }
            }
        }
    }

    public static interface ViewVisitor {
        void visit(View view, int depth);
    }
}
