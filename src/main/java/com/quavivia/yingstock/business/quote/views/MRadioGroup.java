/*
 * A GridLayout that makes its RadioButtonComponent children act as one radio group, tracking a
 * single checked id and reporting changes through its own listener. A hierarchy listener installed
 * in init gives each added button an id if it has none and attaches one shared tracker to it. When
 * a button becomes checked, the tracker unchecks the previous one and records the new id. check,
 * clearCheck, addView and onFinishInflate all work through setCheckedStateForView and
 * setCheckedId, raising mProtectFromCheckedChange while they flip buttons so that the tracker
 * ignores those programmatic changes. The XML constructor reads the initial checked button from
 * the platform RadioGroup attributes by reflection.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.lang.reflect.Field;

public class MRadioGroup extends GridLayout {
    /**
     * -1 means no button is checked and is also the id passed to the listener after a clear.
     */
    private int mCheckedId = -1;

    /**
     * True only while this class itself calls setChecked on children; the tracker then returns
     * early, so a programmatic uncheck neither resets mCheckedId nor fires an extra callback.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private RadioButtonComponent.OnCheckedChangeListener mChildOnCheckedChangeListener;

    public MRadioGroup(Context context) {
        super(context);
        init();
    }

    public MRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the platform RadioGroup attributes through reflection on the internal R class; if
        // a lookup fails, getInternalRS yields an empty array and getInternalR yields 0, and the
        // attributes are then not read.
        int[] styleable = getInternalRS("styleable", "RadioGroup");
        if (styleable.length > 0 && hasInternalR("styleable", "RadioGroup_checkedButton")) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, styleable,
                    getInternalR("attr", "radioButtonStyle"), 0);

            // The id is only stored here and applied in onFinishInflate, because the child buttons
            // have not been added yet while the constructor runs and findViewById could not reach
            // them.
            int value = attributes.getResourceId(getInternalR("styleable", "RadioGroup_checkedButton"), -1);
            if (value != -1) {
                mCheckedId = value;
                Log.e("MINE", "setChecked mCheckedId:" + mCheckedId);
            }

            attributes.recycle();
        }
        init();
    }

    /**
     * Checks that the field exists without reading it, since getInternalR reports failure as 0 and
     * that cannot be told apart from a real styleable index of 0.
     */
    private boolean hasInternalR(String type, String name) {
        try {
            Class.forName("com.android.internal.R$" + type).getDeclaredField(name);
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return false;
        }
    }

    private void init() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Registered through super because this class overrides setOnHierarchyChangeListener to
        // store a caller's listener inside the pass-through; going through the override would make
        // the pass-through forward to itself.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * A caller's listener is chained behind the group's own handling instead of replacing it, so
     * buttons keep receiving the tracker.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Checks the XML-chosen button under protection so the tracker stays silent, then notifies
        // the listener once with that id.
        if (mCheckedId != -1) {
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button that arrives already checked takes over: the previously checked button is
        // unchecked under protection, and the listener is told the new id before the child is
        // attached.
        if (child instanceof RadioButtonComponent) {
            final RadioButtonComponent button = (RadioButtonComponent) child;
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    public void check(int id) {
        // -1 always proceeds, so clearCheck notifies even when nothing was checked, while
        // repeating a current id is a no-op; for example, calling check(5) twice fires the
        // listener only on the first call.
        if (id == -1 || (id != mCheckedId)) {
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }

            if (id != -1) {
                setCheckedStateForView(id, true);
            }
            mProtectFromCheckedChange = false;

            setCheckedId(id);
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    /**
     * Ids that match no view, or match a view that is not a RadioButtonComponent, are ignored
     * silently, so check with an unknown id still records that id and notifies the listener.
     */
    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof RadioButtonComponent) {
            ((RadioButtonComponent) checkedView).setChecked(checked);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void clearCheck() {
        check(-1);
    }

    private class CheckedStateTracker implements RadioButtonComponent.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(View buttonView, boolean isChecked) {
            // Guards against re-entry while the previously checked button is unchecked below; the
            // new id is taken from the sender when it becomes checked, and unchecking the checked
            // button clears the checked id.
            if (mProtectFromCheckedChange) {
                return;
            }

            if (!isChecked) {
                if (buttonView.getId() == mCheckedId) {
                    setCheckedId(-1);
                }
                return;
            }

            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    /**
     * Wraps the group's own child bookkeeping around an optional caller listener, which always
     * runs after it.
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private OnHierarchyChangeListener mOnHierarchyChangeListener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == MRadioGroup.this && child instanceof RadioButtonComponent) {
                int id = child.getId();
                // The group tracks buttons only by id, so a button without one is given a
                // generated id; otherwise setCheckedStateForView could not find it again.
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((RadioButtonComponent) child)
                        .setOnCheckedChangeWidgetListener(mChildOnCheckedChangeListener);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the tracker means a removed button's later state changes no longer alter
            // this group's checked id.
            if (parent == MRadioGroup.this && child instanceof RadioButtonComponent) {
                ((RadioButtonComponent) child).setOnCheckedChangeWidgetListener(null);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Returns 0 when the internal class or field cannot be found or read, after printing the stack
     * trace.
     */
    public int getInternalR(String type, String name) {
        int value = 0;
        try {
            Class<?> resourceClass = Class.forName("com.android.internal.R$" + type);
            Field field = resourceClass.getDeclaredField(name);
            field.setAccessible(true);
            value = (int) field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        Log.w("MINE", "getInternalR:" + value);
        return value;
    }

    /**
     * Returns an empty array on any failure, which is why the constructor tests the length before
     * using it.
     */
    public int[] getInternalRS(String type, String name) {
        int[] value = new int[]{};
        try {
            Class<?> resourceClass = Class.forName("com.android.internal.R$" + type);
            Field field = resourceClass.getDeclaredField(name);
            field.setAccessible(true);
            value = (int[]) field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        Log.w("MINE", "getInternalRS:" + value);
        return value;
    }

    /**
     * Receives the group as a plain View together with the new checked id, which is -1 after a
     * clear.
     */
    public interface OnCheckedChangeListener {
        public void onCheckedChanged(View group, int checkedId);
    }
}
