package unnamed;

public final class ImageMimeTypeChecker implements ImageTypePredicate {
    @Override // unnamed.ImageTypePredicate
    public final boolean isSupportedImageType(String str) {
        return str != null && (str.equals("image/jpeg") || str.equals("") || str.equals("image/heic") || str.equals("image/heif"));
    }
}
