package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SuggestionCollector {
   public final ActionContext config;
   public final HashMap valuesByKey;

   public SuggestionCollector(ActionContext actionContext, List<String> list) {
      this.config = actionContext;
      Map map = Collections.unmodifiableMap(actionContext.wordLists);
      LinkedHashMap map2 = new LinkedHashMap(map);
      WordList userInputs;
      userInputs = new WordList("user_inputs", list);
      map2.put("user_inputs", userInputs);
      HashMap hashMap;
      hashMap = new HashMap();
      Iterator it = map2.values().iterator();
      while(it.hasNext()) {
         WordList wordList;
         wordList = (WordList)it.next();
         hashMap.put(wordList.name, wordList.entries);
      }

      this.valuesByKey = hashMap;
   }

   public final ArrayList collect(String str) {
      ArrayList arrayList = new ArrayList();
      HashMap hashMap = this.valuesByKey;
      if (hashMap == null) {
         hashMap = new HashMap();
      }

      arrayList.add(new WordListMatcher(this.config, hashMap));
      arrayList.add(new DictionarySuggester(this.config, hashMap));
      arrayList.add(new VariantWordListMatcher(this.config, hashMap));
      arrayList.add(new SpecialCharMatcher(this.config));
      arrayList.add(new RepeatMatcher(this.config));
      arrayList.add(new CharRunSplitter(this.config));
      arrayList.add(new PatternMatcher(this.config));
      arrayList.add(new CalendarMatcher(this.config));
      ArrayList arrayList2 = new ArrayList();

      List list;
      for(Iterator iterator = arrayList.iterator(); iterator.hasNext(); arrayList2.addAll(list)) {
         TokenSplitter splitter = (TokenSplitter)iterator.next();
         list = splitter.split(str);
      }

      Collections.sort(arrayList2, new MatchOrdering.DefaultComparator());
      return arrayList2;
   }
}
