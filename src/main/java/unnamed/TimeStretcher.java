/*
 * Changes the speed and pitch of interleaved 16-bit audio. processBuffer first time-scales
 * inputBuffer by speed/pitch into outputBuffer. It either copies frames through when that rate is
 * about 1, or, per window, finds the pitch period and drops or repeats one period with a
 * cross-fade. It then resamples only the frames just produced by rateScale*pitch, using midBuffer
 * and counters kept between calls. Positions and sizes count frames of one sample per channel.
 * Speed 1 and pitch 2, for example, first stretches at rate 0.5 to double length, then resampling
 * by 2 restores the length.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    public final int channelCount;
    public short[] inputBuffer;
    public int inputSize;
    /**
     * Period chosen by the previous window's search, kept to make the used period stable across
     * windows.
     */
    public int lastPeriod;
    public int prevMinDiff;
    public short[] midBuffer;
    public int midSize;
    /**
     * Average per-frame difference of the best and worst candidate periods from the last
     * findPeriod call.
     */
    public int minDiff;
    public int maxDiff;
    public final int minPeriod;
    public final int maxPeriod;
    public short[] outputBuffer;
    public int outputSize;
    public final float pitch;
    /**
     * Resampling counters: pitchPosition counts input frames and pitchRemainder counts output
     * frames, and both wrap to zero together.
     */
    public int pitchPosition;
    public final short[] pitchBuffer;
    public int pitchRemainder;
    public final float rateScale;
    public final int sampleRate;
    /**
     * Frames still to copy through unchanged before the next period search.
     */
    public int skipRemaining;
    public final float speed;
    public final int windowSize;

    public TimeStretcher(int sampleRate, int channelCount, float speed, float pitch, int sampleRateOut) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        // Ratio of input to output sample rate, folded into the resampling factor; equal rates
        // give 1.
        this.rateScale = (float) sampleRate / sampleRateOut;
        // Period search bounds in frames; at 44100 Hz they are 110 and 678.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        // Twice the longest period, because findPeriod compares a period with the one after it; at
        // 44100 Hz this is 1356 frames, and every buffer starts with that many frames of room.
        this.windowSize = this.maxPeriod * 2;
        this.pitchBuffer = new short[this.windowSize];
        this.inputBuffer = new short[this.windowSize * channelCount];
        this.outputBuffer = new short[this.windowSize * channelCount];
        this.midBuffer = new short[this.windowSize * channelCount];
    }

    // Cross-fades frameCount frames from rampDown into rampUp and writes them to out.
    public static void mixOverlap(int frameCount, int channels, short[] out, int outPos, short[] rampDown, int rampDownPos, short[] rampUp, int rampUpPos) {
        for (int channel = 0; channel < channels; channel++) {
            int outIndex = (outPos * channels) + channel;
            int rampUpIndex = (rampUpPos * channels) + channel;
            int rampDownIndex = (rampDownPos * channels) + channel;
            for (int t = 0; t < frameCount; t++) {
                // Each output frame weights rampUp by t/frameCount and rampDown by the rest, with
                // integer division; for frameCount 4 the rampUp weights are 0, 1/4, 2/4 and 3/4.
                int down = (frameCount - t) * rampDown[rampDownIndex];
                out[outIndex] = (short) ((rampUp[rampUpIndex] * t + down) / frameCount);
                outIndex += channels;
                rampDownIndex += channels;
                rampUpIndex += channels;
            }
        }
    }

    public final void appendSamples(short[] samples, int position, int frameCount) {
        // Grows outputBuffer if needed, then copies frameCount whole frames starting at frame
        // position onto its end.
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSize, frameCount);
        int channels = this.channelCount;
        System.arraycopy(samples, position * channels, this.outputBuffer, this.outputSize * channels, frameCount * channels);
        this.outputSize += frameCount;
    }

    public final void downsample(short[] samples, int position, int skip) {
        // Averages skip consecutive frames, across all channels, into one pitchBuffer value,
        // giving windowSize/skip values; with skip 11 and stereo, each of 123 values averages 22
        // samples.
        int frameCount = this.windowSize / skip;
        int samplesPerValue = skip * this.channelCount;
        int start = position * this.channelCount;
        for (int i = 0; i < frameCount; i++) {
            int sum = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += samples[(i * samplesPerValue) + start + j];
            }
            this.pitchBuffer[i] = (short) (sum / samplesPerValue);
        }
    }

    public final short[] ensureCapacity(short[] buffer, int position, int extraFrames) {
        // Capacity is counted in frames. When it is too small, the buffer grows to one and a half
        // times its frame capacity plus the extra frames, so 1356 frames needing 200 more become
        // 2234. Callers must keep the returned array.
        int capacity = buffer.length / this.channelCount;
        if (position + extraFrames <= capacity) {
            return buffer;
        }
        return Arrays.copyOf(buffer, ((capacity * 3) / 2 + extraFrames) * this.channelCount);
    }

    public final int findPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int start = position * this.channelCount;
        int worstPeriod = 255;
        int minDiff = 1;
        int bestPeriod = 0;
        int maxDiff = 0;
        // Compares each candidate period with the stretch that follows it by summing absolute
        // differences, reading one value per index; this is why processBuffer passes raw input
        // only for mono and otherwise passes pitchBuffer.
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[start + i] - samples[start + period + i]);
            }
            // A cross-multiplied test of diff/period < minDiff/bestPeriod ranks periods by average
            // difference per frame; the starting bestPeriod of 0 makes the first candidate always
            // win.
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            // The inverted test tracks the worst period; while every sum is zero, worstPeriod
            // stays 255 and maxDiff stays 0.
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        // Stores per-frame averages that processBuffer uses for its stability check.
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processBuffer() {
        int originalOutputSize = this.outputSize;
        float speed = this.speed;
        float pitch = this.pitch;
        float rate = speed / pitch;
        float resampleRate = this.rateScale * pitch;
        double rateDouble = rate;
        int sampleRate = this.sampleRate;
        int channels = this.channelCount;
        // A rate within 0.00001 of 1 needs no time scaling, so all input moves straight to output.
        if (!(rateDouble > 1.00001) && !(rateDouble < 0.99999)) {
            appendSamples(this.inputBuffer, 0, this.inputSize);
            this.inputSize = 0;
        } else {
            int inputSize = this.inputSize;
            int windowSize = this.windowSize;
            // With fewer than windowSize frames nothing is searched; the frames stay in
            // inputBuffer until more arrive.
            if (inputSize >= windowSize) {
                int position = 0;
                do {
                    int skipRemaining = this.skipRemaining;
                    // Pending pass-through frames are copied first, at most one window per
                    // iteration.
                    if (skipRemaining > 0) {
                        int count = Math.min(windowSize, skipRemaining);
                        appendSamples(this.inputBuffer, position, count);
                        this.skipRemaining -= count;
                        position += count;
                    } else {
                        short[] input = this.inputBuffer;
                        int skip;
                        // Decimation factor for the coarse search: 11 at 44100 Hz, and 1 at or
                        // below 7999 Hz.
                        if (sampleRate > 4000) {
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        // Mono input at full resolution is searched directly. Otherwise a
                        // downsampled average is searched with bounds divided by skip, 10 to 61 at
                        // 44100 Hz.
                        if (channels == 1 && skip == 1) {
                            period = findPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            downsample(input, position, skip);
                            int coarseMin = minPeriod / skip;
                            int coarseMax = maxPeriod / skip;
                            short[] downsampled = this.pitchBuffer;
                            period = findPeriod(downsampled, 0, coarseMin, coarseMax);
                            if (skip != 1) {
                                // refine the coarse estimate around the found period
                                int scaledPeriod = period * skip;
                                // Narrows the full-rate search to four skip steps on either side
                                // of the coarse result, keeping each new bound only if it stays
                                // inside the original range; at 44100 Hz a coarse 20 searches 176
                                // to 264.
                                int margin = skip * 4;
                                int lower = scaledPeriod - margin;
                                int upper = scaledPeriod + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channels == 1) {
                                    period = findPeriod(input, position, minPeriod, maxPeriod);
                                } else {
                                    // Multichannel input is averaged across channels with skip 1,
                                    // so findPeriod reads one value per frame.
                                    downsample(input, position, 1);
                                    period = findPeriod(downsampled, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int minDiff = this.minDiff;
                        int maxDiff = this.maxDiff;
                        int usedPeriod;
                        // Keeps the previous period unless there is none, the best average
                        // difference is 0, the worst exceeds three times the best, or the best is
                        // at most 1.5 times the previous best.
                        if (minDiff == 0 || (usedPeriod = this.lastPeriod) == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= this.prevMinDiff * 3) {
                            usedPeriod = period;
                        }
                        // Records this window's raw search result, not the used period, for the
                        // next comparison.
                        this.prevMinDiff = minDiff;
                        this.lastPeriod = period;
                        short[] samples = this.inputBuffer;
                        if (rateDouble > 1.0) {
                            int newCount;
                            // Speed-up: a newCount-frame fade from this period into the next
                            // replaces usedPeriod+newCount input frames, so at rate 3 and period
                            // 100, 150 frames become 50. Below 2, a full period is faded and
                            // skipRemaining adds copied frames; rate 1.5 fades 200 into 100 and
                            // then copies 100, taking 300 in for 200 out.
                            if (rate >= 2.0F) {
                                newCount = (int) (usedPeriod / (rate - 1.0F));
                            } else {
                                this.skipRemaining = (int) ((2.0F - rate) * usedPeriod / (rate - 1.0F));
                                newCount = usedPeriod;
                            }
                            short[] out = this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSize, newCount);
                            int outSize = this.outputSize;
                            mixOverlap(newCount, this.channelCount, out, outSize, samples, position, samples, position + usedPeriod);
                            this.outputSize += newCount;
                            position = usedPeriod + newCount + position;
                        } else {
                            int newCount;
                            // Slow-down: one period is copied, then a newCount fade from the next
                            // period back to this one repeats material while consuming only
                            // newCount frames. At rate 0.25 and period 120, 40 frames in give 160
                            // out. From 0.5 up, rate 0.75 and period 100 gives 200 out for 100 in,
                            // then copies 200, taking 300 in for 400 out.
                            if (rate < 0.5F) {
                                newCount = (int) (usedPeriod * rate / (1.0F - rate));
                            } else {
                                this.skipRemaining = (int) ((2.0F * rate - 1.0F) * usedPeriod / (1.0F - rate));
                                newCount = usedPeriod;
                            }
                            short[] out = this.outputBuffer;
                            int outSize = this.outputSize;
                            int total = usedPeriod + newCount;
                            System.arraycopy(samples, position * channels, this.outputBuffer = ensureCapacity(out, outSize, total), this.outputSize * channels, usedPeriod * channels);
                            short[] grown = this.outputBuffer;
                            int mixStart = this.outputSize + usedPeriod;
                            mixOverlap(newCount, this.channelCount, grown, mixStart, samples, position + usedPeriod, samples, position);
                            this.outputSize += total;
                            position += newCount;
                        }
                    }
                } while (position + windowSize <= inputSize);
                // Unconsumed frames, fewer than a window, are moved to the front of inputBuffer
                // for the next call.
                int remaining = this.inputSize - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channels, input, 0, remaining * channels);
                this.inputSize = remaining;
            }
        }
        // Resampling applies only to frames produced by this call, and only when the factor is not
        // 1.
        if (resampleRate != 1.0F && this.outputSize != originalOutputSize) {
            int newSampleRate;
            // Both rates are halved together until each is at most 16384, which keeps products
            // such as pitchPosition*newSampleRate small. For 44100 Hz at factor 2, newSampleRate
            // starts at 22050 and the loop ends with sampleRate 11025 and newSampleRate 5512.
            for (newSampleRate = (int) (sampleRate / resampleRate); newSampleRate > 16384 || sampleRate > 16384; newSampleRate /= 2, sampleRate /= 2) {}
            int frameCount = this.outputSize - originalOutputSize;
            // The new frames move to the end of midBuffer and are removed from outputBuffer, which
            // then receives the resampled frames in their place.
            short[] mid = this.midBuffer = ensureCapacity(this.midBuffer, this.midSize, frameCount);
            System.arraycopy(this.outputBuffer, originalOutputSize * channels, mid, this.midSize * channels, frameCount * channels);
            this.outputSize = originalOutputSize;
            this.midSize += frameCount;
            int position = 0;
            int midSize;
            int last;
            while (true) {
                midSize = this.midSize;
                last = midSize - 1;
                if (position >= last) {
                    break;
                }
                int nextPosition;
                int remainder;
                // Emits output frames while the next output time pitchRemainder/newSampleRate
                // comes before the next input time (pitchPosition+1)/sampleRate, so each input
                // step yields zero, one or more outputs.
                while (true) {
                    nextPosition = this.pitchPosition + 1;
                    remainder = this.pitchRemainder;
                    if (nextPosition * newSampleRate <= remainder * sampleRate) {
                        break;
                    }
                    this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSize, 1);
                    for (int channel = 0; channel < channels; channel++) {
                        short[] out = this.outputBuffer;
                        int outIndex = this.outputSize * channels + channel;
                        short[] midBuf = this.midBuffer;
                        int inIndex = position * channels + channel;
                        short left = midBuf[inIndex];
                        short right = midBuf[inIndex + channels];
                        int target = this.pitchRemainder * sampleRate;
                        int pitchPos = this.pitchPosition;
                        int nextTime = (pitchPos + 1) * newSampleRate;
                        int ratio = nextTime - target;
                        int width = nextTime - pitchPos * newSampleRate;
                        // Linear interpolation between this frame and the next: width equals
                        // newSampleRate and ratio is the distance to the next input time, so a
                        // ratio equal to width gives left alone and smaller ratios lean toward
                        // right.
                        out[outIndex] = (short) (((width - ratio) * right + left * ratio) / width);
                    }
                    this.pitchRemainder++;
                    this.outputSize++;
                }
                this.pitchPosition = nextPosition;
                // After sampleRate input frames both counters wrap to 0 together, and the check
                // requires the output count to have reached newSampleRate at that point.
                if (nextPosition == sampleRate) {
                    this.pitchPosition = 0;
                    Preconditions2.checkState(remainder == newSampleRate);
                    this.pitchRemainder = 0;
                }
                position++;
            }
            // The last frame is kept as the left neighbour for the next call's interpolation; with
            // only one frame there is nothing to move.
            if (last == 0) {
                return;
            }
            short[] midBuf = this.midBuffer;
            System.arraycopy(midBuf, last * channels, midBuf, 0, (midSize - last) * channels);
            this.midSize -= last;
        }
    }
}
