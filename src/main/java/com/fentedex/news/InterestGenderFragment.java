/*
 * Shows a birthday and gender screen. onCreateView inflates the layout and binds its six required
 * views by ID, failing fast if any is missing; onViewCreated then wires everything through that
 * binding, so getBinding is usable only after onCreateView has returned. Setup reports an
 * analytics event and routes gender selection and the next and skip buttons to listeners that
 * receive this fragment. It also starts the date picker on 1 January 2001 and forbids dates after
 * now. The three NumberPickers inside the DatePicker are recolored, via setTextColor on newer
 * platforms or via tintPickerText's reflection otherwise.
 */
package com.fentedex.news;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;
import app.dispatch.CallbackDispatcher;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.databinding.MoreFragmentInterestGenderBinding;
import com.fentedex.news.widget.GenderGroup;
import com.galviza.britenex.R;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InterestGenderFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Assigned in onCreateView only after every required child has been found; null before that.
     */
    public MoreFragmentInterestGenderBinding binding;

    public final MoreFragmentInterestGenderBinding getBinding() {
        return binding;
    }

    /**
     * Emptied in onDestroyView, so its contents never outlive the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Recolors the picker's input text and selector wheel through its private fields.
    public final void tintPickerText(NumberPicker picker) {
        try {
            // getDeclaredField searches only the runtime class itself, so on a NumberPicker
            // subclass it throws NoSuchFieldException. The catch swallows that and the colors stay
            // unchanged; a null picker makes every step null and does nothing.
            Field f = picker == null ? null : picker.getClass().getDeclaredField("mInputText");
            if (f != null) {
                f.setAccessible(true);
            }
            Object obj = f == null ? null : f.get(picker);
            EditText editText = obj instanceof EditText ? (EditText) obj : null;
            if (editText != null) {
                editText.setTextColor(getResources().getColor(R.color.bluey_grey));
            }

            // If the first field lookup throws, the whole try is abandoned, so the selector wheel
            // paint is not recolored either.
            Field f2 = picker == null ? null : picker.getClass().getDeclaredField("mSelectorWheelPaint");
            if (f2 != null) {
                f2.setAccessible(true);
            }
            Object obj2 = f2 == null ? null : f2.get(picker);
            Paint textPaint = obj2 instanceof Paint ? (Paint) obj2 : null;
            if (textPaint != null) {
                textPaint.setColor(getResources().getColor(R.color.bluey_grey));
            }
        } catch (Exception ignore) {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.more_fragment_interest_gender, container, false);
        // id always holds the last ID looked up, so on failure the exception below names exactly
        // the missing view. For example, a layout without date_picker ends with a message
        // finishing in id/date_picker.
        int id = R.id.birthday_title;
        View viewById = ViewBindings.findChildViewById(view, id);
        if (viewById != null) {
            TextView textView = (TextView) viewById;
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(view, id);
            if (datePicker != null) {
                id = R.id.gender;
                GenderGroup genderGroup = ViewBindings.findChildViewById(view, id);
                if (genderGroup != null) {
                    id = R.id.page_one_title;
                    viewById = ViewBindings.findChildViewById(view, id);
                    if (viewById != null) {
                        TextView textView1 = (TextView) viewById;
                        id = R.id.skip;
                        viewById = ViewBindings.findChildViewById(view, id);
                        if (viewById != null) {
                            TextView textView2 = (TextView) viewById;
                            id = R.id.tv_next_step;
                            viewById = ViewBindings.findChildViewById(view, id);
                            if (viewById != null) {
                                TextView textView3 = (TextView) viewById;
                                // The root is cast to LinearLayout, so the layout's top-level
                                // element must be one; the TextView casts above likewise assume
                                // those types.
                                binding = new MoreFragmentInterestGenderBinding((LinearLayout) view, textView, datePicker, genderGroup, textView1, textView2, textView3);

                                LinearLayout linearLayout = getBinding().getRoot();
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the fragment's view is created, so a recreated view reports again.
        AnalyticsReporter.report(new Report.Builder()
                .action("03")
                .refer("refer_pop_Interest")
                .build());
        getBinding().gender.setSelectListener(new CallbackDispatcher(this));
        // DatePicker months are zero-based, so 0 means January; the null argument means no
        // date-change listener is attached.
        getBinding().datePicker.init(2001, 0, 1, null);
        // From API 29 NumberPicker offers setTextColor; older versions are tinted by reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            // Pickers are reached by position: the first child, then its first child, then that
            // view's children 0, 1 and 2. Each step casts only when the type matches, so an
            // unexpected hierarchy yields null and that picker is simply skipped.
            View v = getBinding().datePicker.getChildAt(0);
            LinearLayout layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            LinearLayout layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(0);
            NumberPicker numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            boolean z = numberPicker != null;
            if (z) {
                numberPicker.setTextColor(this.getResources().getColor(R.color.bluey_grey));
            }

            v = getBinding().datePicker.getChildAt(0);
            layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(1);
            numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            z = numberPicker != null;
            if (z) {
                numberPicker.setTextColor(this.getResources().getColor(R.color.bluey_grey));
            }

            v = getBinding().datePicker.getChildAt(0);
            layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(2);
            numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            z = numberPicker != null;
            if (z) {
                numberPicker.setTextColor(this.getResources().getColor(R.color.bluey_grey));
            }
        } else {
            // Same traversal as above; a null picker still reaches tintPickerText, where every
            // lookup short-circuits on null.
            View v = getBinding().datePicker.getChildAt(0);
            LinearLayout layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            LinearLayout layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(0);
            NumberPicker numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            tintPickerText(numberPicker);

            v = getBinding().datePicker.getChildAt(0);
            layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(1);
            numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            tintPickerText(numberPicker);

            v = getBinding().datePicker.getChildAt(0);
            layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout == null ? null : layout.getChildAt(0);
            layout2 = v instanceof LinearLayout ? (LinearLayout) v : null;
            v = layout2 == null ? null : layout2.getChildAt(2);
            numberPicker = v instanceof NumberPicker ? (NumberPicker) v : null;
            tintPickerText(numberPicker);

        }

        // Set after init, so the user can't pick a date later than the moment the view was set up.
        this.getBinding().datePicker.setMaxDate(System.currentTimeMillis());
        // Both buttons get listeners that hold a reference to this fragment.
        getBinding().tvNextStep.setOnClickListener(new RoutingClickListener(this));
        getBinding().skip.setOnClickListener(new SwitchClickListener(this));
    }
}
