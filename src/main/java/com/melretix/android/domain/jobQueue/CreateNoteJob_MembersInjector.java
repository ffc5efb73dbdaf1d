/*
 * Sets the three injected fields of a CreateNoteJob from providers, either all at once through
 * injectMembers or one by one through the static helpers. Fields are assigned directly, which is
 * possible because they are package-private in this package.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.impl.CreateNote;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateNoteJob_MembersInjector
    implements MembersInjector<CreateNoteJob> {
  private final Provider<ICreateEntity<Message, CreateNote.ExecutionParameters>> createNoteProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateNoteJob_MembersInjector(
      Provider<ICreateEntity<Message, CreateNote.ExecutionParameters>> createNoteProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider is kept and fails at the
    // first injection.
    assert createNoteProvider != null;
    this.createNoteProvider = createNoteProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<CreateNoteJob> create(
      Provider<ICreateEntity<Message, CreateNote.ExecutionParameters>> createNoteProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new CreateNoteJob_MembersInjector(createNoteProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(CreateNoteJob instance) {  
    // A null job is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The fields are set in order. A provider that throws leaves the earlier fields set and the
    // later ones unchanged.
    instance.createNote = createNoteProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * No null check here: the provider is called first, and the assignment to a null instance then
   * throws NullPointerException.
   */
  public static void injectCreateNote(
      CreateNoteJob instance, Provider<ICreateEntity<Message, CreateNote.ExecutionParameters>> createNoteProvider) {  
    instance.createNote = createNoteProvider.get();
  }

  public static void injectRetryTransformer(
      CreateNoteJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      CreateNoteJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
