/*
 * Base activity that gets a view binding from its subclass in onCreate and keeps it in a Kotlin
 * not-null delegate. It then shows the binding's root and styles the status bar before handing
 * control back through onBindingReady. getBinding2 reads the delegate, which throws until onCreate
 * has stored the binding, so it must not be called before then.
 */
package app.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class BindingActivity extends AppCompatActivity {

    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // The single reflected property describes mBinding and supplies the KProperty argument
        // that every getValue and setValue call on the delegate passes as index 0.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindingActivity.class), "mBinding", "getMBinding()Landroidx/viewbinding/ViewBinding;");
        properties[0] = Reflection.mutableProperty1(property);
        $$delegatedProperties = properties;
    }

    public BindingActivity() {
        super();
    }

    public final ReadWriteProperty mBinding$delegate = Delegates.INSTANCE.notNull();

    public abstract void onBindingReady(Bundle savedInstanceState);

    public abstract ViewBinding createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created after super.onCreate and stored before setContentView, because
        // getBinding2 in that step reads it back. A null result stops here with an exception.
        ViewBinding binding = createBinding();
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        mBinding$delegate.setValue(this, $$delegatedProperties[0], binding);
        setContentView(getBinding2().getRoot());
        // Lay the content out behind a transparent status bar
        Window window = getWindow();
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        Intrinsics.checkNotNullParameter(this, "activity");
        Window activityWindow = getWindow();
        Intrinsics.checkNotNullExpressionValue(activityWindow, "activity.window");
        View decorView = activityWindow.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Use dark status bar icons
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        // Called last, so subclass setup sees both the bound views and the finished window
        // styling.
        onBindingReady(savedInstanceState);
    }


    public final ViewBinding getBinding2() {
        return (ViewBinding) mBinding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
