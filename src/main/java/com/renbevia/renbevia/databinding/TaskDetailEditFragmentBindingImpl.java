/*
 * Binds the task edit screen's layout through the data binding library. One pass over the inflated
 * hierarchy fills a 55-slot array: slot 0 becomes the root ConstraintLayout, and slots 1 to 54 go
 * to the superclass constructor as typed views. The static table maps each view id to its slot, so
 * ViewDataBinding.mapBindings knows where to store each view it finds. After construction the
 * binding tracks a single dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, pushing no values into any view.
 */
package com.renbevia.renbevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renbevia.renbevia.core.views.BlankStateView;
import com.renbevia.renbevia.task.TaskAssociatedItemView;

public class TaskDetailEditFragmentBindingImpl extends TaskDetailEditFragmentBinding {

    /**
     * No included layouts are bound separately, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0 of the bindings array; kept here because the superclass constructor takes only slots
     * 1 to 54.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts as -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings drops it to 0. Reads and writes happen
     * under the instance lock.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        // Slots run from 1 to 54 with no gaps, and none reuses 0, which mapBindings fills with the
        // root; the array size of 55 passed below is this highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361893, 1);
        sViewsWithIds.put(2131362806, 2);
        sViewsWithIds.put(2131362737, 3);
        sViewsWithIds.put(2131362744, 4);
        sViewsWithIds.put(2131362743, 5);
        sViewsWithIds.put(2131362742, 6);
        sViewsWithIds.put(2131362741, 7);
        sViewsWithIds.put(2131362713, 8);
        sViewsWithIds.put(2131362706, 9);
        sViewsWithIds.put(2131362722, 10);
        sViewsWithIds.put(2131362723, 11);
        sViewsWithIds.put(2131362728, 12);
        sViewsWithIds.put(2131362703, 13);
        sViewsWithIds.put(2131362717, 14);
        sViewsWithIds.put(2131362720, 15);
        sViewsWithIds.put(2131362721, 16);
        sViewsWithIds.put(2131362719, 17);
        sViewsWithIds.put(2131362704, 18);
        sViewsWithIds.put(2131362705, 19);
        sViewsWithIds.put(2131362730, 20);
        sViewsWithIds.put(2131362732, 21);
        sViewsWithIds.put(2131362731, 22);
        sViewsWithIds.put(2131362733, 23);
        sViewsWithIds.put(2131362712, 24);
        sViewsWithIds.put(2131362711, 25);
        sViewsWithIds.put(2131362692, 26);
        sViewsWithIds.put(2131362718, 27);
        sViewsWithIds.put(2131362714, 28);
        sViewsWithIds.put(2131362724, 29);
        sViewsWithIds.put(2131362727, 30);
        sViewsWithIds.put(2131362726, 31);
        sViewsWithIds.put(2131362725, 32);
        sViewsWithIds.put(2131362735, 33);
        sViewsWithIds.put(2131362736, 34);
        sViewsWithIds.put(2131362734, 35);
        sViewsWithIds.put(2131362715, 36);
        sViewsWithIds.put(2131362698, 37);
        sViewsWithIds.put(2131362693, 38);
        sViewsWithIds.put(2131362695, 39);
        sViewsWithIds.put(2131362697, 40);
        sViewsWithIds.put(2131362694, 41);
        sViewsWithIds.put(2131362696, 42);
        sViewsWithIds.put(2131362699, 43);
        sViewsWithIds.put(2131362702, 44);
        sViewsWithIds.put(2131362701, 45);
        sViewsWithIds.put(2131362700, 46);
        sViewsWithIds.put(2131362739, 47);
        sViewsWithIds.put(2131362738, 48);
        sViewsWithIds.put(2131362740, 49);
        sViewsWithIds.put(2131362716, 50);
        sViewsWithIds.put(2131362710, 51);
        sViewsWithIds.put(2131362709, 52);
        sViewsWithIds.put(2131362708, 53);
        sViewsWithIds.put(2131362707, 54);
    }

    public TaskDetailEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private TaskDetailEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, in line with onFieldChange never asking
        // for a rebind. Each cast index must match the parameter order of the superclass
        // constructor, which differs from slot order: bindings[1] is the first view passed and
        // bindings[26], a Button, is the second. A swapped index either fails with
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[26]
            , (TextView) bindings[38]
            , (TaskAssociatedItemView) bindings[41]
            , (ConstraintLayout) bindings[39]
            , (ImageButton) bindings[42]
            , (ConstraintLayout) bindings[40]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[43]
            , (TextInputEditText) bindings[46]
            , (TextInputLayout) bindings[45]
            , (ConstraintLayout) bindings[44]
            , (Button) bindings[13]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[9]
            , (TextInputEditText) bindings[54]
            , (TextInputLayout) bindings[53]
            , (TextView) bindings[52]
            , (ConstraintLayout) bindings[51]
            , (AppCompatSpinner) bindings[25]
            , (AppCompatSpinner) bindings[24]
            , (MaterialDivider) bindings[8]
            , (MaterialDivider) bindings[28]
            , (MaterialDivider) bindings[36]
            , (MaterialDivider) bindings[50]
            , (ConstraintLayout) bindings[14]
            , (ImageButton) bindings[27]
            , (TextInputEditText) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (TextInputLayout) bindings[16]
            , (TextView) bindings[10]
            , (MaterialButtonToggleGroup) bindings[11]
            , (ConstraintLayout) bindings[29]
            , (ImageButton) bindings[32]
            , (TextInputEditText) bindings[31]
            , (TextInputLayout) bindings[30]
            , (Button) bindings[12]
            , (ConstraintLayout) bindings[20]
            , (TextInputEditText) bindings[22]
            , (TextInputLayout) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[35]
            , (ConstraintLayout) bindings[33]
            , (SwitchCompat) bindings[34]
            , (Button) bindings[3]
            , (BlankStateView) bindings[48]
            , (ConstraintLayout) bindings[47]
            , (RecyclerView) bindings[49]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use, so all three
        // see one consistent flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind later reaches executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, or after any invalidateAll, until executeBindings next runs.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, clearing the flag is the whole binding step.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id and value without storing either, so callers always
        // see true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change never marks this binding dirty.
        return false;
    }
}
