// Stand-in for AppLovin's CommunicatorMessageImpl (type only).
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
