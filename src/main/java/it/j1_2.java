/*
 * kotlinx.coroutines' Job under the name some callers use; of() makes any job one, by handing
 * each call on to it.
 */
package it;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import kotlinx.coroutines.Job;

public interface j1_2 extends Job {

    static j1_2 of(Job job) {
        if (job == null || job instanceof j1_2) {
            return (j1_2) job;
        }
        return (j1_2) Proxy.newProxyInstance(j1_2.class.getClassLoader(), new Class<?>[]{j1_2.class}, (proxy, method, args) -> {
            try {
                return method.invoke(job, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
