package unnamed;

import kotlin.jvm.functions.Function2;

public final class ParagraphConfigConverter implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConversionScope scope = (ConversionScope) obj;
        ParagraphConfig config = (ParagraphConfig) obj2;
        return ArrayListFactory.of(new Object[] {
                ConverterRegistry.convert(new ParagraphConfig.Position(config.position), ConverterRegistry.POSITION_CONVERTER, scope),
                ConverterRegistry.convert(new ParagraphConfig.Trim(config.trim), ConverterRegistry.TRIM_CONVERTER, scope),
                ConverterRegistry.convert(new ParagraphConfig.Mode(config.mode), ConverterRegistry.MODE_CONVERTER, scope)});
    }
}
