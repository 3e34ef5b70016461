package com.ef.chat.model;

import java.util.List;

/**
 * The answer to grabbing a red packet (/tcserver/redpacket/grabRedPacket): data is the amount
 * grabbed, or -1 (already grabbed: the amount is coin), -2 or -3 (none left / expired); the
 * packet and the list of grabs so far.
 */
public class RedPackageObtainModel {
    private double data;
    private double coin;
    private RedPacketBean redPacket;
    private List<ListBean> list;

    public double getData() {
        return data;
    }

    public double getCoin() {
        return coin;
    }

    public RedPacketBean getRedPacket() {
        return redPacket;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** The packet: kind (1 ordinary, else random amounts), total money, count and greeting. */
    public static class RedPacketBean {
        private int type;
        private double totalMoney;
        private int totalSize;
        private String remarks;

        public int getType() {
            return type;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    /** One grab: who, when (epoch ms), how much, and whether it was the luckiest (best 1). */
    public static class ListBean {
        private String imUserId;
        private long time;
        private double coin;
        private int best;

        public String getImUserId() {
            return imUserId;
        }

        public long getTime() {
            return time;
        }

        public double getCoin() {
            return coin;
        }

        public int getBest() {
            return best;
        }
    }
}
