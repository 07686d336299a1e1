/*
 * Same recipe as LightGrayBg under a further singleton. invoke casts to DslBuilder, rejects null,
 * applies an 8dp corner radius converted to pixels and an opaque solid fill, and returns
 * VoidResult.INSTANCE without other side effects.
 */
package app.audio.task;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dsl.DslBuilder;

import kotlin.jvm.internal.Lambda;

import result.VoidResult;

import app.util6.AppUtils;

public final class LightGrayBgAltThree extends Lambda implements Function1 {
   public static final LightGrayBgAltThree INSTANCE = new LightGrayBgAltThree();

   public LightGrayBgAltThree() {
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
