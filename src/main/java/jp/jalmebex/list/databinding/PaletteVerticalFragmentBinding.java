/*
 * Binds the palette_vertical_fragment layout, which holds an included toolbar and a ViewPager2. It
 * carries two bindable variables, a title string and a PaletteVerticalToolbarController, which the
 * subclass forwards into the toolbar's own binding rather than into views of its own. The static
 * inflate and bind helpers create or wrap that layout through ViewDataBinding, as in the other
 * bindings here.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.jalmebex.list.PaletteVerticalToolbarController;
import jp.jalmebex.list.R;

public abstract class PaletteVerticalFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout rather than a View. Setting title or
     * toolbarController here reaches it on the next pass.
     */
    @NonNull
    public final PaletteVerticalToolbarBinding listToolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 paletteVerticalViewPager;

    /**
     * Set only through the abstract setTitle and read back by getTitle; stays null until set.
     */
    @Bindable
    protected String mTitle;

    /**
     * Null until set; the subclass passes it to the toolbar binding as that binding's controller.
     */
    @Bindable
    protected PaletteVerticalToolbarController mToolbarController;

    /**
     * The child binding and pager arrive already resolved from the inflated layout.
     */
    protected PaletteVerticalFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PaletteVerticalToolbarBinding listToolbar,
            ViewPager2 paletteVerticalViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listToolbar = listToolbar;
        this.paletteVerticalViewPager = paletteVerticalViewPager;
    }

    /**
     * Implementations mark the title changed and schedule a rebind that forwards it to
     * listToolbar.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Implementations mark the controller changed and schedule a rebind that forwards it to
     * listToolbar.
     */
    public abstract void setToolbarController(@Nullable PaletteVerticalToolbarController toolbarController);

    @Nullable
    public PaletteVerticalToolbarController getToolbarController() {
        return mToolbarController;
    }

    @NonNull
    public static PaletteVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaletteVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the full fragment layout, including the toolbar it includes, and returns the
        // matching binding.
        return ViewDataBinding.<PaletteVerticalFragmentBinding>inflateInternal(inflater, R.layout.palette_vertical_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PaletteVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaletteVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root view is detached and has no container layout
        // params.
        return ViewDataBinding.<PaletteVerticalFragmentBinding>inflateInternal(inflater, R.layout.palette_vertical_fragment, null, false, component);
    }

    public static PaletteVerticalFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaletteVerticalFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of a palette_vertical_fragment layout, as the layout id decides
        // which binding class is built.
        return (PaletteVerticalFragmentBinding)bind(component, view, R.layout.palette_vertical_fragment);
    }
}
