package unnamed;

public final class StartupTime extends BaseStartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long j, long j2, long j3) {
        this.epochMillis = j;
        this.elapsedRealtime = j2;
        this.uptimeMillis = j3;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseStartupTime)) {
            return false;
        }
        BaseStartupTime other = (BaseStartupTime) obj;
        if (this.epochMillis != other.getEpochMillis() || this.elapsedRealtime != other.getElapsedRealtime() || this.uptimeMillis != other.getUptimeMillis()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long epoch = this.epochMillis;
        int hash = (((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        return ((hash ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        return StringAppender.build(this.uptimeMillis, "}", sb);
    }
}
