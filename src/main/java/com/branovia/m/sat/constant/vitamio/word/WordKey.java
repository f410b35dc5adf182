/*
 * Tracks one word's way through up to six test stages. The constructor puts each test into the
 * slot of its stage and shuffles its options. onCompleteExecThisTime then either counts a mistake
 * at the current stage, which leaves the stage unchanged, or moves to the next stage that has a
 * test. After stage 6, willLoop becomes false. getMistakes gives the per-stage counts as text.
 */
package com.branovia.m.sat.constant.vitamio.word;

import java.util.Collections;
import java.util.List;

public class WordKey {
    private WordExecListInfo.DataEntity wordDataInfo;
    /**
     * Indexed by stage; slot 0 is never filled, so moving forward never lands back on stage 0.
     */
    private WordExecListInfo.DataEntity.TestingEntity[] checkPoint = {null, null, null, null, null, null, null};
    private int currStatus = 0;
    /**
     * Mistake count per stage, with the same indexes as checkPoint.
     */
    private int[] mistakeCount = new int[7];
    public boolean willLoop = true;

    public WordExecListInfo.DataEntity.TestingEntity[] getCheckPoint() {
        return checkPoint;
    }

    public WordKey(WordExecListInfo.DataEntity wordData) {
        this.wordDataInfo = wordData;
        // A review word skips stage 0.
        if("1".equals(wordDataInfo.getReview())) this.currStatus=1;
        List<WordExecListInfo.DataEntity.TestingEntity> testingEntityList = wordData.getTesting();
        int testLength = testingEntityList.size();

        for (int i = 0; i < testLength; i++) {
            String mod = testingEntityList.get(i).getMod();
            if(testingEntityList.get(i).getList()!=null) Collections.shuffle(testingEntityList.get(i).getList());
            if ("enzh".equals(mod)) {
                checkPoint[1] = testingEntityList.get(i);
            } else if ("zhen".equals(mod)) {
                checkPoint[2] = testingEntityList.get(i);
            } else if ("audioen".equals(mod)) {
                checkPoint[3] = testingEntityList.get(i);
            } else if ("write".equals(mod)) {
                checkPoint[4] = testingEntityList.get(i);
            } else if ("synonyms".equals(mod)) {
                checkPoint[5] = testingEntityList.get(i);
            } else if ("active".equals(mod)) {
                checkPoint[6] = testingEntityList.get(i);
            }
        }
    }

    public WordExecListInfo.DataEntity getWordDataInfo() {
        return wordDataInfo;
    }

    public void setCurrStatus(int status) {
        this.currStatus = status;
    }

    public void onCompleteExecThisTime(boolean isMistake) {
        if (isMistake) {
            // A mistake leaves currStatus unchanged, so the same stage is asked again.
            mistakeCount(currStatus);
        } else {
            getNextStatus();
        }
    }

    private int getNextStatus() {
        switch (currStatus) {
            case 0:
                currStatus = 1;
                break;
            case 1:
                currStatus = 2;
                break;
            case 2:
                currStatus = 3;
                break;
            case 3:
                // Stage 4 is used only if stage 2 or stage 3 had a mistake; otherwise stage 4 is
                // skipped.
                if (mistakeCount[3] > 0 || mistakeCount[2] > 0)
                    currStatus = 4;
                else currStatus = 5;
                break;
            case 4:
                currStatus = 5;
                break;
            case 5:
                currStatus = 6;
                break;
            case 6:
                willLoop = false;
                return 6;
        }
        // Recurses past empty slots. For example, from stage 1 with slots 2 and 3 empty and no
        // mistakes, it goes 2, then 3, then 5. If slot 6 is empty, moving from 5 reaches case 6,
        // which clears willLoop and leaves currStatus at 6.
        return checkPoint[currStatus] == null ? getNextStatus() : currStatus;
    }

    public int getCurrStatus() {
        return currStatus;
    }

    private int mistakeCount(int status) {
        return ++mistakeCount[status];
    }

    public String getMistakes() {
        // Writes all seven counts, each followed by a comma, including the unused slot 0, e.g.
        // "0,1,0,2,0,0,0,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mistakeCount.length; i++) {
            sb.append(mistakeCount[i]);
            sb.append(',');
        }
        return sb.toString();
    }
}
