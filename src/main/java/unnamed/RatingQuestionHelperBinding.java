/*
 * Holds a rating question row's text view and radio group. With no variables or observed fields,
 * the binding only tracks whether a rebind is pending, and QuestionsAdapter fills the views
 * itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;

/** The binding of layout rating_question_helper: one rating question and its yes/no choice. */
public class RatingQuestionHelperBinding extends ViewDataBinding {
    /**
     * Maps each of the row's five view ids to an index from 1 to 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.questionText, 1);
        viewsWithIds.put(R.id.answerGroup, 2);
        viewsWithIds.put(R.id.answerLayout, 3);
        viewsWithIds.put(R.id.answerYes, 4);
        viewsWithIds.put(R.id.answerNo, 5);
    }

    public final TextView textView;
    public final RadioGroup radioGroup;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public RatingQuestionHelperBinding(Object bindingComponent, View root, TextView textView, RadioGroup radioGroup) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.radioGroup = radioGroup;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending rebind, which executeBindings clears.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every set reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
