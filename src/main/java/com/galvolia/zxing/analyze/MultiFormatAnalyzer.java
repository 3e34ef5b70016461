package com.galvolia.zxing.analyze;

import com.galvolia.zxing.DecodeConfig;

/**
 * Analyses camera frames for the codes the DecodeConfig names, within its scan area.
 */
public class MultiFormatAnalyzer extends com.king.zxing.analyze.MultiFormatAnalyzer {

    public MultiFormatAnalyzer(DecodeConfig config) {
        super(config);
    }
}
