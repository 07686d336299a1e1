/*
 * Holds a string-keyed map of MessageBuilder instances and a ValueProvider of Connector for later
 * use; the Context passed to the constructor is not stored.
 */
package abt;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

import connector.Connector;

import experiments.MessageBuilder;

import provider.ValueProvider;

public class InstanceCache {
  /**
   * Any read or write of this map must hold the cache's own monitor, as the GuardedBy annotation
   * declares.
   */
  @GuardedBy("this")
  public final Map<String, MessageBuilder> instances = new HashMap<>();

  public final ValueProvider<Connector> provider;

  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public InstanceCache(Context context, ValueProvider<Connector> provider) {
    this.provider = provider;
  }

}
