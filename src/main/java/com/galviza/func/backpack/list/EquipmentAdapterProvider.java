/*
 * Lazy initializer that returns a new EquipmentExpiredListAdapter on each invoke; it holds no
 * state, so one shared instance is enough.
 */
package com.galviza.func.backpack.list;

import com.galviza.func.backpack.list.adapter.EquipmentExpiredListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EquipmentAdapterProvider extends Lambda implements Function0 {
   public static final EquipmentAdapterProvider INSTANCE = new EquipmentAdapterProvider();

   public EquipmentAdapterProvider() {
      super(0);
   }

   public Object invoke() {
      return new EquipmentExpiredListAdapter();
   }
}
