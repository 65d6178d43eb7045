// Stands in for ButterKnife 7 (bind/unbind through the checked-in X$$ViewBinder classes) under the app's obfuscated names.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** ViewBinder: sets the target's fields from the source, and clears them again. */
    public interface c<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in an Activity, a Dialog or a View. */
    public static final class Finder {
        static final Finder INSTANCE = new Finder();

        private Finder() {
        }

        public View a(Object source, int id, String who) {
            return findRequiredView(source, id, who);
        }

        public <T> T a(View view, int id, String who) {
            return castView(view, id, who);
        }

        public View findRequiredView(Object source, int id, String who) {
            View view;
            if (source instanceof View) {
                view = ((View) source).findViewById(id);
            } else if (source instanceof Activity) {
                view = ((Activity) source).findViewById(id);
            } else if (source instanceof Dialog) {
                view = ((Dialog) source).findViewById(id);
            } else {
                throw new IllegalArgumentException("Cannot look up views in " + source);
            }
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    private static final c<Object> NOP = new c<Object>() {
        @Override
        public void bind(Finder finder, Object target, Object source) {
        }

        @Override
        public void unbind(Object target) {
        }
    };

    private static final Map<Class<?>, c<Object>> BINDERS = new HashMap<Class<?>, c<Object>>();

    /** bind(Activity) */
    public static void a(Activity target) {
        binderFor(target.getClass()).bind(Finder.INSTANCE, target, target);
    }

    /** bind(Dialog) */
    public static void a(Dialog target) {
        binderFor(target.getClass()).bind(Finder.INSTANCE, target, target);
    }

    /** bind(Object target, View source) */
    public static void a(Object target, View source) {
        binderFor(target.getClass()).bind(Finder.INSTANCE, target, source);
    }

    /** unbind(Object target) */
    public static void a(Object target) {
        binderFor(target.getClass()).unbind(target);
    }

    @SuppressWarnings("unchecked")
    private static synchronized c<Object> binderFor(Class<?> cls) {
        c<Object> binder = BINDERS.get(cls);
        if (binder != null) {
            return binder;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            binder = NOP;
        } else {
            try {
                binder = (c<Object>) Class.forName(name + "$$ViewBinder", true, cls.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                binder = binderFor(cls.getSuperclass());
            } catch (Exception e) {
                throw new RuntimeException("Unable to create view binder for " + name, e);
            }
        }
        BINDERS.put(cls, binder);
        return binder;
    }
}
