/*
 * Same recipe as LightGrayBg, kept as its own singleton. invoke casts the argument to DslBuilder,
 * checks it is not null, sets an 8dp radius converted to pixels and the same opaque fill, then
 * returns VoidResult.INSTANCE.
 */
package app.audio.task;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dsl.DslBuilder;

import kotlin.jvm.internal.Lambda;

import result.VoidResult;

import app.util6.AppUtils;

public final class LightGrayBgAlt extends Lambda implements Function1 {
   public static final LightGrayBgAlt INSTANCE = new LightGrayBgAlt();

   public LightGrayBgAlt() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      DslBuilder $this$setBgDsl = (DslBuilder) o;
      Intrinsics.checkNotNullParameter($this$setBgDsl, "$this$setBgDsl");
      $this$setBgDsl.cornerRadius = AppUtils.dipToPx(8);
      $this$setBgDsl.backgroundColor = Color.parseColor("#F6F7F8");
      return VoidResult.INSTANCE;
   }
}
