package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DictionaryResolver implements Resolver {
   public static ActionContext load() {
      try {
         LinkedHashMap dictionaries = new LinkedHashMap<>();
         ArrayList<Dictionary> loaded = new ArrayList<>();
         DictionarySource[] sources = PasswordDictionaries.ALL;
         for (int index = 0; index < 6; index++) {
            DictionarySource source = sources[index];
            String name = source.name;
            ArrayList<String> lines = new ArrayList<>();
            try (InputStream stream = source.loader.open();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
               while (true) {
                  String line = reader.readLine();
                  if (line == null) {
                     break;
                  }
                  lines.add(line);
               }
            } catch (IOException e) {
               throw new DictionarySource.LoadException("Error while reading ".concat(name), e);
            }
            loaded.add(new Dictionary(name, lines));
         }
         for (Dictionary it : loaded) {
            dictionaries.put(it.name, it);
         }

         LinkedHashMap parsed = new LinkedHashMap<>();
         ArrayList<ParsedData> parsedList = new ArrayList<>();
         for (int index = 0; index < 5; index++) {
            ParsedSource source = ParsedSources.ALL[index];
            InputStream stream = source.loader.open();
            String text;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
               StringBuilder builder = new StringBuilder(4096);
               while (true) {
                  String line = reader.readLine();
                  if (line == null) {
                     break;
                  }
                  builder.append(line);
                  builder.append('\n');
               }
               text = builder.toString();
            } catch (IOException e) {
               Failures.handle(e);
               return null;
            }
            parsedList.add(new ParsedData(source.name, source.parse(text)));
         }
         for (ParsedData data : parsedList) {
            parsed.put(data.name, data);
         }
         return new ActionContext(dictionaries, parsed);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object get() {
      return ((ConfigFlags) FlagHolder.INSTANCE.supplier.instance).value();
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
