// Stand-in for the Zendesk Chat SDK's visitor details (unserved by the registry): the builder the
// app fills with the user's email, name and phone.
package zendesk.chat;

public final class VisitorInfo {
    private final String email;
    private final String name;
    private final String phoneNumber;

    private VisitorInfo(Builder builder) {
        this.email = builder.email;
        this.name = builder.name;
        this.phoneNumber = builder.phoneNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String email;
        private String name;
        private String phoneNumber;

        public Builder withEmail(String email) { this.email = email; return this; }

        public Builder withName(String name) { this.name = name; return this; }

        public Builder withPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }

        public VisitorInfo build() { return new VisitorInfo(this); }
    }
}
