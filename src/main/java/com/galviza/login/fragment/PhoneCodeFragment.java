/*
 * Shows a country-picker screen: it fills a shared PhoneLoginViewModel with countries from the
 * CountryCodes tables and lists them under sticky group headers. The view binding, list adapter
 * and view model are each created lazily on first use and then reused. onViewCreated connects the
 * RecyclerView to the adapter, registers an observer on the view model's countryList, adds the
 * header decoration and only then posts the list. Because the post comes after the observer is
 * registered, the observer receives this list once it is delivered. The two nested providers
 * supply the ViewModelStore and factory for the view model lazy.
 */
package com.galviza.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.util5.CountryCode;
import app.util5.CountryCodes;

import app.observer.ObserverDispatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.data.Country;
import com.galviza.login.adapter.CountryListAdapter;
import com.galviza.login.databinding.FragmentPhoneCodeBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.decoration.PowerfulStickyDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import titlebar.TitleBarUtils;

import sticky.StickyHeaderCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/login_func/PhoneCodeFragment")
public final class PhoneCodeFragment extends Fragment {

  public static final int DEFAULT_VALUE = 0;
  /**
   * Inflated with a null parent, so layout params come from the root tag alone. The lazy caches
   * the result, so every later call returns the same root view.
   */
  public final Lazy binding = LazyKt.lazy(new Function0<FragmentPhoneCodeBinding>() {
    @Override
    public FragmentPhoneCodeBinding invoke() {
      View root = PhoneCodeFragment.this.getLayoutInflater().inflate(R.layout.fragment_phone_code, null, false);
      // id reported when a required child view is missing
      int missingId = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
      if (list != null) {
        // missingId is moved forward before each lookup, so the exception names the first view
        // that is absent. For example, if list exists but title_bar does not, the message names
        // title_bar.
        missingId = R.id.title_bar;
        View titleBar = ViewBindings.findChildViewById(root, R.id.title_bar);
        if (titleBar != null) {
          FrameLayout titleBarLayout = (FrameLayout) titleBar;
          LayoutTitleBarHolderBinding titleBarBinding = new LayoutTitleBarHolderBinding(titleBarLayout, titleBarLayout);
          return new FragmentPhoneCodeBinding((ConstraintLayout) root, list, titleBarBinding);
        }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  });

  /**
   * Built once on first access. The item listener receives this fragment.
   */
  public final Lazy countryAdapter = LazyKt.lazy(new Function0<CountryListAdapter>() {
    @Override
    public CountryListAdapter invoke() {
      return new CountryListAdapter(new CountryItemListener(PhoneCodeFragment.this));
    }
  });

  /**
   * The nested providers are passed as the store producer and the factory producer, in that order.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class), new PhoneCodeFragment.ActivityStoreProvider((Fragment)this),
          new PhoneCodeFragment.ActivityProvider((Fragment)this));

  public final FragmentPhoneCodeBinding getBinding() {
    return (FragmentPhoneCodeBinding)this.binding.getValue();
  }

  public final CountryListAdapter getCountryAdapter() {
    return (CountryListAdapter)this.countryAdapter.getValue();
  }

  public final PhoneLoginViewModel getViewModel() {
    return (PhoneLoginViewModel)this.viewModel.getValue();
  }

  /**
   * The two argument strings are only read into locals, so passing arguments has no effect on this
   * screen.
   */
  public void onCreate(Bundle bund) {
    super.onCreate(bund);
    bund = this.getArguments();
    if(bund != null) {
      String param1 = bund.getString("param1");
      String param2 = bund.getString("param2");
    }
  }

  /**
   * Returns the cached binding root rather than inflating through the supplied inflater and
   * container.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentPhoneCodeBinding fragment_phone_code = this.getBinding();
    return fragment_phone_code.rootView;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TitleBarUtils.addTitleBar(this, 0, this.getString(R.string.select_country), false, 5);
    FragmentPhoneCodeBinding fragment_phone_code = this.getBinding();
    // The adapter must be attached before the header callback runs, because getGroupName reads its
    // current list.
    fragment_phone_code.countryList.setAdapter(this.getCountryAdapter());
    this.getViewModel().countryList.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
    RecyclerView countryList = this.getBinding().countryList;
    StickyHeaderCallback stickyHeaderCallback = new StickyHeaderCallback() {

      // groupId is treated as an adapter position. CollectionsKt.getOrNull returns null when the
      // position is out of range, so an out-of-range position gives "". For example, position 5 in
      // a three-item list gives "", and so does an item whose group is null.
      public String getGroupName(int groupId) {
        PhoneCodeFragment phonecodefragment = PhoneCodeFragment.this;
        int defaultValue = PhoneCodeFragment.DEFAULT_VALUE;

        String name = "";
        List<Country> currentList = phonecodefragment.getCountryAdapter().getCurrentList();
        Country country = (Country) CollectionsKt.getOrNull(currentList, groupId);
        if (country != null) {
          String group = country.getGroup();
          if (group != null) {
            name = group;
          }
        }

        return name;
      }

      // Throws if the group layout lacks the text view. Otherwise the label is the same name that
      // getGroupName returns for that position.
      public View createGroupView(int groupId) {
        View inflate = PhoneCodeFragment.this.getLayoutInflater().inflate(R.layout.group_country, null, false);
        TextView text = (TextView) ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.text);
        if(text == null) {
          String s = inflate.getResources().getResourceName(com.appsflyer.R.id.text);
          throw new NullPointerException("Missing required view with ID: " + s);
        }
        FrameLayout root = (FrameLayout) inflate;
        text.setText(this.getGroupName(groupId));
        return root;
      }
    };
    // Headers are drawn by the decoration rather than by adapter rows, so adapter positions map
    // one-to-one to countries.
    PowerfulStickyDecoration powerfulstickydecoration2 = new PowerfulStickyDecoration((StickyHeaderCallback)stickyHeaderCallback, null);
    ((RecyclerView)countryList).addItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration)powerfulstickydecoration2);

    PhoneLoginViewModel model = this.getViewModel();
    CountryCode countryCode = CountryCode.INSTANCE;
    ArrayList<Country> outerCountry = new ArrayList<>();
    Map<String, String> codeMap = CountryCodes.codeMap;
    // One Country is built per codeMap entry, in that map's iteration order. The same key is then
    // looked up in groupMap and dialCodeMap.
    Iterator<Map.Entry<String, String>> iterator = codeMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, String> entry = iterator.next();
      String key = entry.getKey();
      String value = entry.getValue();
      Map<String, String> groupMap = CountryCodes.groupMap;
      Object groupKey = entry.getKey();
      // Map.get returns null for a key absent from groupMap, and such a country shows an empty
      // header name.
      String group = groupMap.get(groupKey);
      Map<String, String> dialCodeMap = CountryCodes.dialCodeMap;
      Object dialCodeKey = entry.getKey();
      String dialCode = dialCodeMap.get(dialCodeKey);

      outerCountry.add(new Country(key, value, group, dialCode, null, null));
    }
    // postValue delivers on the main thread later, to the observer registered above. All fragments
    // sharing this view model instance see the same list.
    model.countryList.postValue(outerCountry);
  }

  /**
   * Used as the store producer for the view model lazy. It keeps a reference to the fragment so
   * the lookup can be deferred until the value is first read.
   */
  public static final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
      return h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public ActivityStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }

  /**
   * Used as the factory producer for the view model lazy. Like the store provider, it defers its
   * work until first access.
   */
  public static final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
      return i_2.a(fragment, "requireActivity()");
    }

    public ActivityProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }

}
