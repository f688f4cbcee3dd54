/*
 * Android activity that hosts the app through Capacitor's BridgeActivity and adds no behaviour of
 * its own.
 */
package com.talvitec.hematocase.captura;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
