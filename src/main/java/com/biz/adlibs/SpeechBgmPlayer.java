/*
 * Singleton that plays workout audio: text-to-speech prompts, a short tick sound and looping
 * background music. A speak level of 1, 2 or 3 is saved in global preferences and picks the
 * output. At level 2 the player only ticks, at level 3 it mixes ticks with spoken counts, and at
 * level 1 speakCountdown and playTickOrSpeak play nothing. One tickPlayer is reused for two asset
 * files, and playState records which one is loaded. Background music loops from a file in the
 * app's files directory and fades in through a Handler tied to the thread that first calls
 * getInstance.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class SpeechBgmPlayer {
  private TextToSpeech tts;
  private MediaPlayer tickPlayer;
  private MediaPlayer bgmPlayer;

  /**
   * The constructor overwrites this default with the saved level, which also defaults to 3.
   */
  private int speakLevel = 3;

  /**
   * Last countdown second handled by speakCountdown. The value 0 marks a new countdown, so level 3
   * then speaks the start message. resetCount puts it back to 0.
   */
  private long lastCount = 0;

  /**
   * Last value passed to playTickOrSpeak at level 3, so a repeated value ticks instead of speaking
   * again. resetLastValue clears it.
   */
  private int lastSpokenValue = 0;

  // Which tick sound is loaded: 1 = break tick, 2 = exercise tick
  private int playState;

  /**
   * Fade-in volume applied to both channels of bgmPlayer. It climbs from 0 to about 1.
   */
  float bgmVolume = 0;

  private Handler handler = new Handler();

  private void prepareBreakTick() {
    // Skips reloading when the break tick is already the loaded source.
    if (playState == 1) {
      return;
    }
    if (tickPlayer == null) {
      tickPlayer = new MediaPlayer();
    }
    // This is set before loading, so if openFd or prepare throws, the next call still returns
    // early and does not retry.
    playState = 1;
    Context context = WorkoutApplication.getContext();
    try {
      AssetFileDescriptor fileDescriptor = context.getAssets().openFd("sound/break_tick.mp3");
      // reset returns the reused player to idle, so a new data source can be set after the other
      // tick was loaded.
      tickPlayer.reset();
      tickPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
          fileDescriptor.getLength());
      // The descriptor can be closed as soon as setDataSource returns, because the player has
      // already taken the offset and length.
      fileDescriptor.close();
      tickPlayer.prepare();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void fadeInBgm() {
    // The first step runs right away through post, and each later step comes 300 ms after the
    // previous one. Volume rises by 0.1 per step, so it reaches about 1 after roughly ten steps,
    // close to 3 seconds, and rescheduling stops.
    bgmVolume = 0f;
    handler.post(new Runnable() {
      @Override public void run() {
        bgmVolume += 0.1f;
        // The player may have been released while a step was pending.
        if (bgmPlayer != null) {
          bgmPlayer.setVolume(bgmVolume, bgmVolume);
        }
        if (bgmVolume < 1) {
          handler.postDelayed(this, 300);
        }
      }
    });
  }

  /**
   * The instance is built the first time getInstance touches Holder, and class initialization
   * makes that happen only once.
   */
  private static final class Holder {
    private static SpeechBgmPlayer instance = new SpeechBgmPlayer();
  }

  public static SpeechBgmPlayer getInstance() {
    return Holder.instance;
  }

  /**
   * TTS setup starts first and finishes asynchronously. Then the break tick is loaded, and finally
   * the saved level replaces the default.
   */
  private SpeechBgmPlayer() {
    initTts();
    prepareBreakTick();
    speakLevel = loadSpeakLevel();
  }

  private void saveSpeakLevel(int level) {
    PreferencesHelper.getGlobalPreferences().edit().putInt("exercise_speak_level", level).apply();
  }

  /**
   * Same as prepareBreakTick but for the exercise tick asset, with playState 2 marking it loaded.
   */
  private void prepareExerciseTick() {

    if (playState == 2) {
      return;
    }
    if (tickPlayer == null) {
      tickPlayer = new MediaPlayer();
    }
    playState = 2;
    Context context = WorkoutApplication.getContext();
    try {
      AssetFileDescriptor fileDescriptor = context.getAssets().openFd("sound/exercise_tick.mp3");
      tickPlayer.reset();
      tickPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
          fileDescriptor.getLength());
      fileDescriptor.close();
      tickPlayer.prepare();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 倒计时播放
   *
   * @param time 倒计时s
   * @param ids 资源ids
   */
  public void speakCountdown(long time, ResourceIds ids) {
    // This runs before the duplicate check, so even a repeated second switches the tick back to
    // the break sound.
    prepareBreakTick();
    Context context = WorkoutApplication.getContext();
    Resources resources = context.getResources();
    // Callers may pass the same second many times, and this check handles each second only once.
    if (lastCount == time) {
      return;
    }

    if (isLevelTwo()) {
      if (tickPlayer != null) {
        tickPlayer.start();
      }
    } else if (isLevelThree()) {
      // On the first call of a countdown the start message is spoken, flushing any queued speech.
      // No tick plays on that call.
      if (lastCount == 0) {
        String message = resources.getString(ids.getStartResId());
        speakText(message);
      } else if (time == 8) {
        String next = resources.getString(ids.getSuffixResId());
        String nextBelow = String.valueOf(ids.getBeginResId());
        String yourRest = resources.getString(ids.getCountResId());
        speakQueued(next);
        speakQueued(nextBelow);
        speakQueued(yourRest);
      } else {
        // Seconds above 3 tick, while 3, 2 and 1 are spoken, and 0 gives nothing. For example,
        // time 5 ticks and time 2 speaks "2".
        if (time > 3) {
          if (tickPlayer != null) {
            tickPlayer.start();
          }
        } else if (time > 0) {
          speakQueued(String.valueOf(time));
        }
      }
    }
    // This is stored even when nothing played, so the next call with the same time returns early.
    lastCount = time;
  }

  public void resetLastValue() {
    lastSpokenValue = 0;
  }

  public void initTts() {
    Context context = WorkoutApplication.getContext();
    // onInit does not look at status. It sets English, normal rate and pitch, then speaks "Begin",
    // flushing the queue.
    tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
      @Override public void onInit(int status) {
        if (tts != null) {
          tts.setLanguage(Locale.ENGLISH);
          tts.setSpeechRate(1);
          tts.setPitch(1);
          tts.speak("Begin", TextToSpeech.QUEUE_FLUSH, null);
        }
      }
    });
  }

  public boolean isLevelThree() {
    return speakLevel == 3;
  }

  public void playTickOrSpeak(int completeDegree, int value, boolean withTime, int rope) {
    // This reloads the exercise tick only when the break tick was loaded last.
    prepareExerciseTick();
    if (isLevelTwo()) {
      tickPlayer.start();
    } else if (isLevelThree()) {
      // A value equal to the previous call's value ticks instead of repeating speech.
      if (value != lastSpokenValue) {
        if (withTime) {
          speakQueued(String.valueOf(value));
        } else {
          // When withTime is false, the count shown is the reps left, rope minus value. With rope
          // 20: value 7 leaves 13, which ticks; value 10 leaves 10, which speaks "10"; value 15
          // leaves 5, which speaks "5"; value 20 leaves 0, which ticks.
          int remaining = rope - value;
          boolean isTens = remaining % 10 == 0;
          if (isTens || remaining < 10) {
            if (remaining == 0) {
              tickPlayer.start();
            } else {
              speakQueued(String.valueOf(remaining));
            }
          } else {
            tickPlayer.start();
          }
        }
        lastSpokenValue = value;
      } else {
        tickPlayer.start();
      }
    }
  }

  public void resetCount() {
    lastCount = 0;
  }

  /**
   * Only levels 1 to 3 are accepted and saved. Any other value throws and leaves the current level
   * unchanged.
   */
  public void setSpeakLevel(int level) {
    switch (level) {
      case 1:
      case 2:
      case 3:
        this.speakLevel = level;
        saveSpeakLevel(level);
        break;
      default:
        throw new IllegalArgumentException("unknown level: " + level);
    }
  }

  public void speakText(String text) {
    // QUEUE_FLUSH drops pending speech, so this text plays at once.
    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
  }

  public void speakQueued(String text) {
    // QUEUE_ADD appends behind the current speech, which keeps countdown numbers in order.
    tts.speak(text, TextToSpeech.QUEUE_ADD, null);
  }

  public boolean isLevelTwo() {
    return speakLevel == 2;
  }

  public int loadSpeakLevel() {
    // Returns 3 when nothing has been saved. The value is not range-checked here.
    return PreferencesHelper.getGlobalPreferences().getInt("exercise_speak_level", 3);
  }

  public void releaseAll() {
    if (tickPlayer != null) {
      tickPlayer.release();
      tickPlayer = null;
      // playState is cleared along with the player, so the next prepare call creates and loads a
      // fresh one.
      playState = 0;
    }
    releaseBgm();
  }

  public void setBgmEnabled(boolean on) {
    // This only saves the preference and does not start or stop music. resumeBgm reads the
    // preference later.
    PreferencesHelper.getGlobalPreferences().edit().putBoolean("exercise_bgm_enable", on).apply();
  }

  public void startBgm() {
    bgmVolume = 0;
    Context context = WorkoutApplication.getContext();
    // An existing player is left as it is and is not restarted.
    if (bgmPlayer != null) {
      // 已经加载
      return;
    }
    bgmPlayer = new MediaPlayer();
    try {
      File fileDir = context.getFilesDir();

      File music = new File(fileDir, "workout_bgm.mp3");
      Uri uri = Uri.parse(music.getAbsolutePath());
      bgmPlayer.setLooping(true);
      bgmPlayer.setDataSource(context, uri);
      bgmPlayer.prepare();
      fadeInBgm();
      bgmPlayer.start();
    } catch (IOException e) {
      // On an IOException the half-built player is released and bgmPlayer is set to null, so a
      // later resumeBgm tries startBgm again.
      Logger.d(e.toString());
      bgmPlayer.release();
      bgmPlayer = null;
    }
  }

  public void pauseBgm() {
    if (bgmPlayer != null) {
      bgmPlayer.pause();
    }
  }

  public void resumeBgm() {

    // Does nothing while the preference is off. Otherwise it rebuilds a released player, or fades
    // the existing one in from silence and restarts it.
    if (isBgmEnabled()) {
      if (bgmPlayer == null) {
        startBgm();
      } else {
        fadeInBgm();
        bgmPlayer.start();
      }
    }
  }

  public boolean isBgmEnabled() {
    return PreferencesHelper.getGlobalPreferences().getBoolean("exercise_bgm_enable", false);
  }

  public void releaseBgm() {
    if (bgmPlayer != null) {
      bgmPlayer.release();
      bgmPlayer = null;
    }

    if (handler != null) {
      // Passing null removes every pending callback, including a fade still in progress.
      handler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Holds the ids for speakCountdown: the start message, plus the three values used for the
   * 8-second prompt in the order suffix, begin, count.
   */
  public static class ResourceIds {
    private int startResId;
    private int suffixResId;
    private int beginResId;
    private int countResId;

    public ResourceIds(int startResId, int suffixResId, int beginResId, int countResId) {
      this.startResId = startResId;
      this.suffixResId = suffixResId;
      this.beginResId = beginResId;
      this.countResId = countResId;
    }

    public int getCountResId() {
      return countResId;
    }

    public int getBeginResId() {
      return beginResId;
    }

    public int getStartResId() {
      return startResId;
    }

    public int getSuffixResId() {
      return suffixResId;
    }
  }
}
