/*
 * Same recipe as PkGradientBg under another singleton. invoke gives the DslBuilder an 8dp radius
 * converted to pixels, plus gradient start and end colors that share one alpha byte in #AARRGGBB
 * form. It then returns VoidResult.INSTANCE.
 */
package app.audio.task;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dsl.DslBuilder;

import kotlin.jvm.internal.Lambda;

import result.VoidResult;

import app.util6.AppUtils;

public final class PkGradientBgAlt extends Lambda implements Function1 {
   public static final PkGradientBgAlt INSTANCE = new PkGradientBgAlt();

   public PkGradientBgAlt() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      DslBuilder $this$setBgDsl = (DslBuilder) o;
      Intrinsics.checkNotNullParameter($this$setBgDsl, "$this$setBgDsl");
      $this$setBgDsl.cornerRadius = AppUtils.dipToPx(8);
      $this$setBgDsl.gradientStart = Color.parseColor("#CCD050B2");
      $this$setBgDsl.gradientEnd = Color.parseColor("#CC1956F5");
      return VoidResult.INSTANCE;
   }
}
