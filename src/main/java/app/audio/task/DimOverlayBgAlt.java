/*
 * Same recipe as DimOverlayBg under another singleton. invoke sets an 8dp radius and a fill read
 * from the color_00_50 resource. The color is looked up on each call through FwApp.appContext, so
 * that context must be initialised before the first invoke.
 */
package app.audio.task;

import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dsl.DslBuilder;

import kotlin.jvm.internal.Lambda;

import result.VoidResult;

import app.util6.AppUtils;

public final class DimOverlayBgAlt extends Lambda implements Function1 {
   public static final DimOverlayBgAlt INSTANCE = new DimOverlayBgAlt();

   public DimOverlayBgAlt() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      DslBuilder $this$setBgDsl = (DslBuilder) o;
      Intrinsics.checkNotNullParameter($this$setBgDsl, "$this$setBgDsl");
      $this$setBgDsl.cornerRadius = AppUtils.dipToPx(8);
      $this$setBgDsl.backgroundColor = FwApp.appContext.getResources().getColor(R.color.color_00_50);
      return VoidResult.INSTANCE;
   }
}
