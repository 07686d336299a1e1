/*
 * Stateless background recipe shared through INSTANCE: invoke sets an 8dp corner radius and a
 * solid fill from the color_00_50 resource. The color is resolved on every call through
 * FwApp.appContext, which must already be set, or the call throws NullPointerException.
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

public final class DimOverlayBg extends Lambda implements Function1 {
   public static final DimOverlayBg INSTANCE = new DimOverlayBg();

   public DimOverlayBg() {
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
