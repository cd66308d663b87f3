// Stand-in for Digital Turbine Ignite's IIgniteServiceAPI (type only).
package com.digitalturbine.ignite.cl.aidl;

public interface IIgniteServiceAPI {
}
