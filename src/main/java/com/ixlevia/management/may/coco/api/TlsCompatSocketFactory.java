/*
 * Wraps another SSLSocketFactory so every socket it creates has TLS 1.2 and 1.3 switched on where
 * the platform supports them. Cipher suite queries pass straight to the wrapped factory. Each
 * createSocket overload delegates and then runs the result through supportTLS.
 */
package com.ixlevia.management.may.coco.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsCompatSocketFactory extends SSLSocketFactory {
    /**
     * Only these versions are ever enabled; older versions are left out of the enabled list
     * whenever at least one of these is supported.
     */
    private static String[] TLS_VERSION_LIST = new String[]{"TLSv1.2", "TLSv1.3"};

    final  SSLSocketFactory target;
    public TlsCompatSocketFactory(final SSLSocketFactory target){
        this.target = target;
    }
    @Override
    public String[] getDefaultCipherSuites() {
        return target.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return target.getSupportedCipherSuites();
    }

    /**
     * Overload for layering TLS over an existing socket, such as through a proxy.
     */
    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        return supportTLS(target.createSocket(socket, s, i, b));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return supportTLS(target.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        return supportTLS(target.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return supportTLS(target.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return supportTLS(target.createSocket(inetAddress, i, inetAddress1, i1));
    }

    /**
     * Enables the overlap between TLS_VERSION_LIST and the socket's supported protocols. Example:
     * supported [TLSv1, TLSv1.1, TLSv1.2] enables only [TLSv1.2]. If the overlap is empty, the
     * socket keeps its defaults. Non-SSL sockets are returned untouched.
     */
    private Socket supportTLS(Socket s){
        if (s instanceof SSLSocket){
            SSLSocket sslSocket = (SSLSocket) s;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>();
            for (String protocol : TLS_VERSION_LIST) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return s;
    }

}
