/*
 * Stateless background recipe shared through INSTANCE. invoke sets an 8dp corner radius, converted
 * to pixels by dipToPx, and a two-stop gradient, then returns VoidResult.INSTANCE. Both colors use
 * the eight-digit #AARRGGBB form, so they carry the same partial alpha.
 */
package app.audio.task;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dsl.DslBuilder;

import kotlin.jvm.internal.Lambda;

import result.VoidResult;

import app.util6.AppUtils;

public final class PkGradientBg extends Lambda implements Function1 {
   public static final PkGradientBg INSTANCE = new PkGradientBg();

   public PkGradientBg() {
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
