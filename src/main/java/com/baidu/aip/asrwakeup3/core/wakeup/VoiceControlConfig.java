package com.baidu.aip.asrwakeup3.core.wakeup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the app's voice control: Baidu speech keys, how recognition and wake-up run,
 * and the prompt sounds. Kept as JSON in the preferences, and sent to the voice control service as
 * an intent extra.
 */
public class VoiceControlConfig implements Parcelable {

    /** Baidu speech app id */
    public String baiduappid;
    public String baiduappkey;
    public String baidusecret;
    /** recognition model id */
    public int pid;
    /** voice activity detection mode */
    public String vad;
    /** 0 plain recognition, 2 offline wake-word grammar, 3 online */
    public int decoder;
    /** ms of silence that end an utterance */
    public int endpointtimeout;
    /** ms of audio before the wake word kept for recognition */
    public int backTrakInMs;
    /** wake word resource */
    public String wakeupfile;
    /** offline grammar resource */
    public String grammarfile;
    public boolean acceptaudiodata;
    public boolean acceptaudiovolume;
    /** recognise after a wake-up */
    public boolean wakeuprecogn;
    /** send the slot data with the grammar */
    public boolean slotdata;
    /** play the prompt sounds */
    public boolean soundalt;
    /** raw sound ids of the prompts */
    public int startsound;
    public int endsound;
    public int successsound;
    public int errorsound;
    public int cancelsound;

    public VoiceControlConfig() {
    }

    protected VoiceControlConfig(Parcel in) {
        baiduappid = in.readString();
        baiduappkey = in.readString();
        baidusecret = in.readString();
        pid = in.readInt();
        vad = in.readString();
        decoder = in.readInt();
        endpointtimeout = in.readInt();
        backTrakInMs = in.readInt();
        wakeupfile = in.readString();
        grammarfile = in.readString();
        acceptaudiodata = in.readByte() != 0;
        acceptaudiovolume = in.readByte() != 0;
        wakeuprecogn = in.readByte() != 0;
        slotdata = in.readByte() != 0;
        soundalt = in.readByte() != 0;
        startsound = in.readInt();
        endsound = in.readInt();
        successsound = in.readInt();
        errorsound = in.readInt();
        cancelsound = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baiduappid);
        dest.writeString(baiduappkey);
        dest.writeString(baidusecret);
        dest.writeInt(pid);
        dest.writeString(vad);
        dest.writeInt(decoder);
        dest.writeInt(endpointtimeout);
        dest.writeInt(backTrakInMs);
        dest.writeString(wakeupfile);
        dest.writeString(grammarfile);
        dest.writeByte((byte) (acceptaudiodata ? 1 : 0));
        dest.writeByte((byte) (acceptaudiovolume ? 1 : 0));
        dest.writeByte((byte) (wakeuprecogn ? 1 : 0));
        dest.writeByte((byte) (slotdata ? 1 : 0));
        dest.writeByte((byte) (soundalt ? 1 : 0));
        dest.writeInt(startsound);
        dest.writeInt(endsound);
        dest.writeInt(successsound);
        dest.writeInt(errorsound);
        dest.writeInt(cancelsound);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceControlConfig> CREATOR = new Creator<VoiceControlConfig>() {
        @Override
        public VoiceControlConfig createFromParcel(Parcel in) {
            return new VoiceControlConfig(in);
        }

        @Override
        public VoiceControlConfig[] newArray(int size) {
            return new VoiceControlConfig[size];
        }
    };

    public String getBaiduappid() {
        return baiduappid;
    }

    public void setBaiduappid(String baiduappid) {
        this.baiduappid = baiduappid;
    }

    public String getBaiduappkey() {
        return baiduappkey;
    }

    public void setBaiduappkey(String baiduappkey) {
        this.baiduappkey = baiduappkey;
    }

    public String getBaidusecret() {
        return baidusecret;
    }

    public void setBaidusecret(String baidusecret) {
        this.baidusecret = baidusecret;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getVad() {
        return vad;
    }

    public void setVad(String vad) {
        this.vad = vad;
    }

    public int getDecoder() {
        return decoder;
    }

    public void setDecoder(int decoder) {
        this.decoder = decoder;
    }

    public int getEndpointtimeout() {
        return endpointtimeout;
    }

    public void setEndpointtimeout(int endpointtimeout) {
        this.endpointtimeout = endpointtimeout;
    }

    public int getBackTrakInMs() {
        return backTrakInMs;
    }

    public void setBackTrakInMs(int backTrakInMs) {
        this.backTrakInMs = backTrakInMs;
    }

    public String getWakeupfile() {
        return wakeupfile;
    }

    public void setWakeupfile(String wakeupfile) {
        this.wakeupfile = wakeupfile;
    }

    public String getGrammarfile() {
        return grammarfile;
    }

    public void setGrammarfile(String grammarfile) {
        this.grammarfile = grammarfile;
    }

    public boolean isAcceptaudiodata() {
        return acceptaudiodata;
    }

    public void setAcceptaudiodata(boolean acceptaudiodata) {
        this.acceptaudiodata = acceptaudiodata;
    }

    public boolean isAcceptaudiovolume() {
        return acceptaudiovolume;
    }

    public void setAcceptaudiovolume(boolean acceptaudiovolume) {
        this.acceptaudiovolume = acceptaudiovolume;
    }

    public boolean isWakeuprecogn() {
        return wakeuprecogn;
    }

    public void setWakeuprecogn(boolean wakeuprecogn) {
        this.wakeuprecogn = wakeuprecogn;
    }

    public boolean isSlotdata() {
        return slotdata;
    }

    public void setSlotdata(boolean slotdata) {
        this.slotdata = slotdata;
    }

    public boolean isSoundalt() {
        return soundalt;
    }

    public void setSoundalt(boolean soundalt) {
        this.soundalt = soundalt;
    }

    public int getStartsound() {
        return startsound;
    }

    public void setStartsound(int startsound) {
        this.startsound = startsound;
    }

    public int getEndsound() {
        return endsound;
    }

    public void setEndsound(int endsound) {
        this.endsound = endsound;
    }

    public int getSuccesssound() {
        return successsound;
    }

    public void setSuccesssound(int successsound) {
        this.successsound = successsound;
    }

    public int getErrorsound() {
        return errorsound;
    }

    public void setErrorsound(int errorsound) {
        this.errorsound = errorsound;
    }

    public int getCancelsound() {
        return cancelsound;
    }

    public void setCancelsound(int cancelsound) {
        this.cancelsound = cancelsound;
    }
}
