/*
 * String constants, grouped by prefix: aggregate names, sdk_-prefixed names, and short unprefixed
 * keys. Being interface fields, they are compile-time constants inlined into every class that
 * reads them.
 */
package sdk.decrypt;

public interface StatKeys {

    String statMin = "min";
    String statMax = "max";
    String statAvg = "avg";
    /**
     * The value is sta_dev, which does not match the constant's name, so search by the value when
     * tracing its uses.
     */
    String statStdDev = "sta_dev";
    String statTotal = "total";

    String sdkDec = "sdk_dec";
    /**
     * A suffix such as _e, _s, _f, _fs, _l or _ls marks a variant of the base name above it. For
     * example, sdk_7z_f and sdk_7z_fs both extend sdk_7z.
     */
    String sdkDecEntry = "sdk_dec_e";
    String sdkDecStart = "sdk_dec_s";

    String sdkDecZ = "sdk_decz";
    String sdkDecZStart = "sdk_decz_s";

    String sdk7z = "sdk_7z";
    String sdk7zFile = "sdk_7z_f";
    String sdk7zFileStart = "sdk_7z_fs";
    String sdk7zList = "sdk_7z_l";
    String sdk7zListStart = "sdk_7z_ls";
    String sdk7zExtract1 = "sdk_7z_e1";
    String sdk7zExtract2 = "sdk_7z_e2";
    String sdk7zExtract3 = "sdk_7z_e3";
    String sdk7zStart = "sdk_7z_s";

    String ucDexOpt = "sdk_ucdexopt";
    String hookDex = "sdk_hookdex";
    String sdkLoader = "sdk_loader";
    String ucDexOptCrash = "sdk_ucdexopt_crash";

    /**
     * Here the keys are short and have no prefix. Only the string value appears as text, so
     * changing a value changes the text for every use.
     */
    String cntKey = "cnt";
    String dataKey = "data";
    String codeKey = "code";
    String costKey = "cost";
    String costCpuKey = "cost_cpu";
    String cpuCntKey = "cpu_cnt";
    String cpuFreqKey = "cpu_freq";
    String clsKey = "cls";
    String msgKey = "msg";
    String dirKey = "dir";
    String oldKey = "old";
    String errKey = "err";
    String crashKey = "crash";
    String taskKey = "task";
    String multiCoreKey = "multi_core";
    String priKey = "pri";
    String frunKey = "frun";
    String wifiKey = "wifi";
    String artKey = "art";
    String dvmKey = "dvm";
    String dvm2Key = "dvm2";
    String succKey = "succ";
    String hookSuccKey = "hook_succ";
    String runExpectedKey = "run_expected";
    String sdkIntKey = "sdk_int";
    String enableKey = "enable";
}
