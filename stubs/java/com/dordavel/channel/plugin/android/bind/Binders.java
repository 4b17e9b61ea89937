// Stand-in of the Channel messenger SDK (outside code, not served): the binders of one owner, released together.
package com.dordavel.channel.plugin.android.bind;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Binders implements BinderController {

    private final List<Binder> binders = new ArrayList<>();
    private final Map<BindAction, Binder> actions = new EnumMap<>(BindAction.class);

    @Override
    public void bind(Binder binder) {
        binders.add(binder);
    }

    @Override
    public void bind(Binder binder, BindAction action) {
        unbind(action);
        actions.put(action, binder);
    }

    public boolean isRunning(BindAction action) {
        Binder binder = actions.get(action);
        return binder != null && binder.isRunning();
    }

    public void unbind(BindAction action) {
        Binder binder = actions.remove(action);
        if (binder != null) {
            binder.unbind();
        }
    }

    public void unbindAll() {
        for (Binder binder : binders) {
            binder.unbind();
        }
        binders.clear();
        for (Binder binder : actions.values()) {
            binder.unbind();
        }
        actions.clear();
    }
}
