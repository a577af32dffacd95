package stubs;

// Starts every HTTP stand-in on its port (the ports in gz-admin's application.yml) and keeps them running.
public class StubServers {

    public static void main(String[] args) throws Exception {
        CoreSystemStub.start(Integer.getInteger("stubs.core.port", 18081));
        SmsGatewayStub.start(Integer.getInteger("stubs.sms.port", 18082));
        UrlShortenerStub.start(Integer.getInteger("stubs.shorten.port", 18083));
        WeworkServerStub.start(Integer.getInteger("stubs.wework.port", 18084));
        System.out.println("stand-ins started: core 18081, sms 18082, shortener 18083, wework 18084");
    }
}
