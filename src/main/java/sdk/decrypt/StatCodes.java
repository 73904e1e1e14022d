/*
 * Integer codes in four families, each kept in its own numeric block: stage codes 1001–1016, event
 * codes 2001–2010, error codes 2011–2019 and result codes 6001–6016. As interface fields they are
 * implicitly public static final and inlined at compile time into any class that reads them.
 */
package sdk.decrypt;

public interface StatCodes {

    /**
     * Error codes start right after the last event code, 2010. A new code in either family must
     * avoid the other's numbers.
     */
    int errorCode2011 = 2011;
    int errorCode2012 = 2012;
    int errorCode2013 = 2013;
    int errorCode2014 = 2014;
    int errorCode2015 = 2015;
    int errorCode2016 = 2016;
    int errorCode2017 = 2017;
    int errorCode2018 = 2018;
    int errorCode2019 = 2019;

    /**
     * Each constant's value equals the number in its name.
     */
    int resultCode6001 = 6001;
    int resultCode6002 = 6002;
    int resultCode6003 = 6003;
    int resultCode6004 = 6004;
    int resultCode6005 = 6005;
    int resultCode6006 = 6006;
    int resultCode6007 = 6007;
    int resultCode6008 = 6008;
    int resultCode6009 = 6009;
    int resultCode6010 = 6010;
    int resultCode6011 = 6011;
    int resultCode6012 = 6012;
    int resultCode6013 = 6013;
    int resultCode6014 = 6014;
    int resultCode6015 = 6015;
    int resultCode6016 = 6016;


    int stageCode1001 = 1001;
    int stageCode1002 = 1002;
    int stageCode1003 = 1003;
    int stageCode1004 = 1004;
    int stageCode1005 = 1005;
    int stageCode1006 = 1006;
    int stageCode1007 = 1007;
    int stageCode1008 = 1008;
    int stageCode1009 = 1009;
    int stageCode1010 = 1010;
    int stageCode1011 = 1011;
    int stageCode1012 = 1012;
    int stageCode1013 = 1013;
    int stageCode1014 = 1014;
    int stageCode1015 = 1015;
    int stageCode1016 = 1016;


    int eventCode2001 = 2001;
    int eventCode2002 = 2002;
    int eventCode2003 = 2003;
    int eventCode2004 = 2004;
    int eventCode2005 = 2005;
    int eventCode2006 = 2006;
    int eventCode2007 = 2007;
    int eventCode2008 = 2008;
    int eventCode2009 = 2009;
    int eventCode2010 = 2010;
}
