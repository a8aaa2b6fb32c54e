/*
 * Renders a conversation as a scrolling list of cells with an input box and a connection-state
 * banner. The constructor inflates the layout and sets up a RecyclerView with a MessagingAdapter
 * and an item animator. It also registers scroll, layout and data listeners that all share one
 * tracker object. render takes a RetryPolicy holding the messaging items, typing state and
 * connection state, turns the items into CellItem rows, submits them to the adapter, stops the
 * progress bar and updates the banner. The conversion makes two passes: the first computes label
 * visibility, bottom spacing and avatar visibility for each item from its neighbours. The second
 * maps each item by its concrete type to a props object, a layout and a view class.
 */
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import avatar.AgentAvatarFactory;

import di.ActionLinkData;
import di.ActionOptionData;
import di.ActionOptionsItem;
import di.ActionOptionsLinkItem;
import di.AgentFileItem;
import di.AgentImageItem;
import di.AgentItem;
import di.AgentMessageItem;
import di.AgentPlaceholderItem;
import di.ClickDispatcher;
import di.ConversationEventSink;
import di.EndUserFileItem;
import di.EndUserImageItem;
import di.EndUserItem;
import di.EndUserMessageItem;
import di.LayoutTracker;
import di.MessagingItem;
import di.ResponseOptionsItem;
import di.SystemMessageItem;

import app.launcher.UrlLauncher;
import app.prefs.SharedPrefsStorage;

import com.teltalio.halara.R;

import insets.InsetsHelper;

import util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zendesk.classic.messaging.AgentDetails;
import zendesk.classic.messaging.ConnectionState;
import zendesk.commonui.AlmostRealProgressBar;
import zendesk.commonui.InsetType;

/**
 * A view that contains all of the components necessary to render a standard conversation widget.
 */
public class MessagingView extends CoordinatorLayout {
  /**
   * Equals 300 ms and is used for the add, change, remove and move durations of the item animator
   * below.
   */
  public static final long ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(300);
  /**
   * Receives the cell list built by render; render replaces its contents on every non-null call.
   */
  public final MessagingAdapter adapter;
  public final AlmostRealProgressBar progressBar;
  public final ConnectionStateView connectionStateView;

  /**
   * This is the two-argument constructor Android uses when inflating the view from XML; it
   * delegates with a default style of 0.
   */
  public MessagingView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessagingView(
      @NonNull Context context,
      AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Inflates with attachToRoot set to true, so the layout's children become children of this
    // view; the findViewById calls below depend on that.
    LayoutInflater.from(context).inflate(R.layout.zui_view_messaging, this, true);

    progressBar = findViewById(R.id.zui_progressBar);

    adapter = new MessagingAdapter(new AdapterConfig(0));

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    RecyclerView recyclerView = findViewById(R.id.zui_recycler_view);
    InsetsHelper.applyInsets(recyclerView, InsetType.TOP);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // Setting the pool limit to 0 for the stacked response options layout id means those views are
    // never kept for reuse and are inflated fresh each time.
    recyclerView.getRecycledViewPool().setMaxRecycledViews(R.layout.zui_cell_response_options_stacked, 0);

    DefaultItemAnimator animator = new DefaultItemAnimator();
    animator.setAddDuration(ANIMATION_DURATION);
    animator.setChangeDuration(ANIMATION_DURATION);
    animator.setRemoveDuration(ANIMATION_DURATION);
    animator.setMoveDuration(ANIMATION_DURATION);
    // With change animations off, a changed item is rebound in place rather than cross-faded
    // between two views.
    animator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(animator);

    InputBox inputBox = findViewById(R.id.zui_input_box);

    View connectionStateViewContainer = findViewById(R.id.zui_lost_connection_view);

    // The banner controller gets this view, the list and the input box along with its own
    // container, and render later drives its text, retry button and visibility.
    this.connectionStateView = new ConnectionStateView(
        this,
        recyclerView,
        inputBox,
        connectionStateViewContainer);

    // Scroll state shared by the listeners registered below
    androidx.compose.foundation.lazy.layout.u0_2 scrollTracker =
        new androidx.compose.foundation.lazy.layout.u0_2();
    // The first two tracker fields start at zero and the rest hold the list, its layout manager
    // and the adapter, so every listener registered below reads and writes this one object.
    scrollTracker.a = 0;
    scrollTracker.b = 0;
    scrollTracker.c = recyclerView;
    scrollTracker.d = layoutManager;
    scrollTracker.e = adapter;
    recyclerView.addOnScrollListener(new ScrollListener(scrollTracker, layoutManager));

    // The same listener class is registered again on the input box below; the last constructor
    // argument tells the two registrations apart.
    recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(scrollTracker, adapter, 0));
    // The data observer sees each list the adapter receives from render and shares the tracker
    // with the scroll and layout listeners.
    adapter.registerAdapterDataObserver(new AdapterObserver(scrollTracker, recyclerView));

    inputBox.addOnLayoutChangeListener(new LayoutChangeListener(scrollTracker, inputBox, 1));

    // The input box also notifies this tracker-backed listener through its own listener list, not
    // only through layout changes.
    inputBox.inputBoxListeners.add(new LayoutTracker(scrollTracker, 7));
  }

  /**
   * Use this to render out a view after it has been inflated
   * @param renderingDto The data that needs to be reflected in the view
   * @param conversationRenderingProperties The {@link ConversationDto} to render
   * @param imageLoader The image loader used to load images from urls
   * @param eventSink The sink handed to the retry action of the connection state view
   * @param clickDispatcher The dispatcher handed to the retry action of the connection state view
   */
  public final void render(
      RetryPolicy renderingDto,
      ConversationDto conversationRenderingProperties,
      com.squareup.picasso.x_2 imageLoader,
      ConversationEventSink eventSink,
      ClickDispatcher clickDispatcher) {

    // A null DTO returns before the adapter, progress bar, banner or retry listener are touched,
    // so the screen keeps its previous state.
    if (renderingDto == null) {
      return;
    }

    List<CellItem> cellItems = transformInputToOutputList(renderingDto, conversationRenderingProperties, imageLoader);
    adapter.submitList(cellItems);

    // The progress bar is stopped after every non-null render, even if the list came out empty.
    progressBar.stop();

    ConnectionStateView stateView = connectionStateView;
    ConnectionState connectionState = renderingDto.connectionState;
    // getAndSet stores the new state and returns the old one, so the banner is updated only on a
    // real change. Repeated renders with the same state leave its text and visibility alone.
    if (stateView.lastConnectionState.getAndSet(connectionState) != connectionState) {
      View retryButton = stateView.retryButton;
      TextView statusLabel = stateView.statusLabel;
      // Cases are the ordinals of ConnectionState
      switch (connectionState.ordinal()) {
        // Reconnecting in progress shows the banner with no retry button.
        case 2:
          statusLabel.setText(R.string.zui_label_reconnecting);
          retryButton.setVisibility(View.GONE);
          stateView.show();
          break;
        // This failure state shows the failed label but still hides the retry button.
        case 5:
          statusLabel.setText(R.string.zui_label_reconnecting_failed);
          retryButton.setVisibility(View.GONE);
          stateView.show();
          break;
        // This is the only state that shows the retry button next to the failed label.
        case 3:
          statusLabel.setText(R.string.zui_label_reconnecting_failed);
          retryButton.setVisibility(View.VISIBLE);
          stateView.show();
          break;
        // These three states hide the banner.
        case 0:
        case 1:
        case 4:
          stateView.hide();
          break;
        // Any other ordinal leaves the banner unchanged, although the new state has already been
        // stored.
        default:
          break;
      }
    }
    // The retry listener is replaced on every non-null render, even when the state did not change,
    // so retry always uses the latest sink and dispatcher.
    stateView.retryListener = new RetryListener(eventSink, clickDispatcher);
  }

  private List<CellItem> transformInputToOutputList(RetryPolicy renderingDto, ConversationDto conversationRenderingProperties, com.squareup.picasso.x_2 imageLoader) {
    List<MessagingItem> input = renderingDto.messagingItems;
    // A null item list yields an empty cell list, which clears the adapter, and the typing
    // indicator is skipped.
    if (input == null) {
      return Collections.emptyList();
    }

    // The typing indicator is appended to the list returned here, not to the DTO's own list.
    List<MessagingItem> itemsWithTypingIndicator = ListUtils.copyOf(input);

    // agentName holds the typing indicator id and is used both for the indicator item and as its
    // cell id below, so the indicator keeps the same id from one render to the next.
    final String agentName = ConversationDto.TYPING_INDICATOR_ID;
    // The indicator is added only when typing state exists and its flag is set, and it always goes
    // last, after every real item.
    if (renderingDto.typingState != null && renderingDto.typingState.a) {
      // If no agent details came with the typing state, the default agent details are used so the
      // avatar and name still resolve.
      AgentDetails agentDetails = renderingDto.typingState.b != null
          ? (AgentDetails) renderingDto.typingState.b
          : ConversationDto.DEFAULT_AGENT_DETAILS;
      Date createdAt = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(conversationRenderingProperties.dateProvider);
      TypingIndicatorItem typingIndicatorItem = new TypingIndicatorItem(createdAt, agentName, agentDetails);

      itemsWithTypingIndicator.add(typingIndicatorItem);
    }

    CellPropsFactory propsFactory = conversationRenderingProperties.cellPropsFactory;
    List<ItemProps> allItemProps;
    // No props are computed for an empty list; the second loop then runs zero times.
    if (ListUtils.isEmpty(itemsWithTypingIndicator)) {
      allItemProps = Collections.emptyList();
    } else {
      allItemProps = new ArrayList<>(itemsWithTypingIndicator.size());
      int index = 0;
      // index is incremented before next is read, so next is the item after current; for the last
      // item next is null.
      while (index < itemsWithTypingIndicator.size()) {
        MessagingItem previous = index > 0 ? itemsWithTypingIndicator.get(index - 1) : null;
        MessagingItem current = itemsWithTypingIndicator.get(index);
        index++;
        MessagingItem next = index < itemsWithTypingIndicator.size() ? itemsWithTypingIndicator.get(index) : null;

        // Hide the label when the previous item comes from the same sender
        MessagingCellPropsFactory.InteractionType type = CellPropsFactory.getInteractionType(current);
        MessagingCellPropsFactory.InteractionType queryType = MessagingCellPropsFactory.InteractionType.QUERY;
        // The label is hidden only when the previous item has the same non-QUERY interaction type
        // and, for two agent items, the same agent id. For example, agent A then agent A hides the
        // second label, agent A then agent B shows it, and the first item always shows its label.
        int labelVisibility = type != queryType
            && previous != null
            && type == CellPropsFactory.getInteractionType(previous)
            && (!(current instanceof AgentItem)
                || !(previous instanceof AgentItem)
                || ((AgentItem) current).agentDetails.getAgentId()
                    .equals(((AgentItem) previous).agentDetails.getAgentId()))
            ? View.GONE
            : View.VISIBLE;

        // Items followed by a system message or by an item of the same interaction type get group
        // spacing; the last item and items before a change of type get default spacing.
        int bottomSpacing = propsFactory.defaultSpacing;
        if (next != null) {
          if (next instanceof SystemMessageItem) {
            bottomSpacing = propsFactory.groupSpacing;
          } else if (CellPropsFactory.getInteractionType(current) == CellPropsFactory.getInteractionType(next)) {
            bottomSpacing = propsFactory.groupSpacing;
          }
        }

        // Show the avatar only on the last item of a sender's group
        MessagingCellPropsFactory.InteractionType currentType = CellPropsFactory.getInteractionType(current);
        // INVISIBLE keeps the avatar's space so bubbles stay aligned. For agent A, agent A, agent
        // B the avatars come out invisible, visible, visible, and QUERY items never show one.
        int avatarVisibility = View.INVISIBLE;
        if (currentType != queryType
            && (next == null
                || currentType != CellPropsFactory.getInteractionType(next)
                || current instanceof AgentItem
                    && next instanceof AgentItem
                    && !((AgentItem) current).agentDetails.getAgentId()
                        .equals(((AgentItem) next).agentDetails.getAgentId()))) {
          avatarVisibility = View.VISIBLE;
        }

        // Exactly one ItemProps is added per item, in order, so allItemProps.get(i) below matches
        // item i.
        allItemProps.add(new ItemProps(labelVisibility, bottomSpacing, avatarVisibility));
      }
    }

    ConversationEventSink eventSink = conversationRenderingProperties.eventSink;
    ClickDispatcher clickDispatcher = conversationRenderingProperties.clickDispatcher;

    int size = itemsWithTypingIndicator.size();
    final List<CellItem> cellItems = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      MessagingItem item = itemsWithTypingIndicator.get(i);
      ItemProps itemProps = allItemProps.get(i);

      // mappedItem stays null for placeholder items and for any type not matched below. Such items
      // still took part in the neighbour calculations above, which affects the labels and avatars
      // of adjacent cells.
      CellItem mappedItem = null;
      AgentAvatarData avatarProps = conversationRenderingProperties.avatarData;

      if (item instanceof EndUserItem) {
        if (item instanceof EndUserMessageItem) {
          EndUserMessageItem endUserMessageItem = (EndUserMessageItem) item;
          String itemId = endUserMessageItem.id;
          EndUserMessageProps messageProps =
              new EndUserMessageProps(
                  itemId,
                  itemProps,
                  endUserMessageItem.status,
                  new UrlLauncher(eventSink, endUserMessageItem, clickDispatcher),
                  endUserMessageItem.message);
          // The message id becomes the cell id, and the cell carries the layout and the view class
          // that should render it.
          mappedItem = new CellItem(itemId, messageProps, R.layout.zui_cell_end_user_message, EndUserMessageView.class);
        } else if (item instanceof EndUserImageItem) {
          EndUserImageItem endUserImageItem = (EndUserImageItem) item;
          String messageId = endUserImageItem.id;
          // Image cells, unlike message cells, also carry the attachment, any failure reason, the
          // file URL resolver and the image loader.
          EndUserImageProps imageProps =
              new EndUserImageProps(
                  messageId,
                  itemProps,
                  endUserImageItem.status,
                  new UrlLauncher(eventSink, endUserImageItem, clickDispatcher),
                  endUserImageItem.attachment,
                  endUserImageItem.failureReason,
                  renderingDto.fileUrlResolver,
                  imageLoader);
          mappedItem = new CellItem(
              messageId,
              imageProps,
              R.layout.zui_cell_end_user_image_view,
              EndUserImageCellView.class);
        } else if (item instanceof EndUserFileItem) {
          EndUserFileItem endUserFileItem = (EndUserFileItem) item;
          String messageId = endUserFileItem.id;
          EndUserFileProps fileProps =
              new EndUserFileProps(
                  messageId,
                  itemProps,
                  endUserFileItem.status,
                  new UrlLauncher(eventSink, endUserFileItem, clickDispatcher),
                  endUserFileItem.attachment,
                  endUserFileItem.failureReason,
                  renderingDto.fileUrlResolver);
          mappedItem = new CellItem(
              messageId,
              fileProps,
              R.layout.zui_cell_end_user_file_view,
              EndUserFileCellView.class);
        }
      } else if (item instanceof AgentItem) {
        AgentItem agentItem = (AgentItem) item;
        // Placeholder items only read their agent name and bot flag; no cell is built, so a
        // placeholder produces no row.
        if (agentItem instanceof AgentPlaceholderItem) {
          AgentPlaceholderItem placeholderItem = (AgentPlaceholderItem) agentItem;
          placeholderItem.agentDetails.getAgentName();
          placeholderItem.agentDetails.isBot();
        } else if (agentItem instanceof ActionOptionsItem) {
          ActionOptionsItem actionOptionsItem = (ActionOptionsItem) agentItem;

          List<ActionOptionViewModel> actionOptionViewModels = new ArrayList<>();
          // Each option becomes a view model keyed by its text, with a click handler built from
          // the sink, the dispatcher and the option; the final argument is 0 here and 1 for links
          // below.
          for (ActionOptionData actionOption : actionOptionsItem.actionOptions) {
            String actionOptionId = actionOption.text;
            ActionOptionClickHandler clickHandler = new ActionOptionClickHandler(eventSink, clickDispatcher, actionOption, 0)
                ;
            actionOptionViewModels.add(new ActionOptionViewModel(
                actionOptionId,
                clickHandler));
          }

          ActionOptionsProps innerViewProps = new ActionOptionsProps(
              actionOptionsItem.message,
              actionOptionsItem.agentDetails.getAgentName(),
              actionOptionsItem.agentDetails.isBot(),
              itemProps,
              actionOptionViewModels,
              actionOptionsItem.enabled,
              AgentAvatarFactory.createAvatar(actionOptionsItem.agentDetails),
              avatarProps);

          mappedItem = new CellItem(
              actionOptionsItem.id,
              innerViewProps,
              R.layout.zui_cell_action_options,
              ActionOptionsView.class);
        } else if (agentItem instanceof ActionOptionsLinkItem) {
          ActionOptionsLinkItem actionOptionsLinkItem = (ActionOptionsLinkItem) agentItem;

          List<ActionOptionViewModel> actionLinkViewModels = new ArrayList<>();
          for (ActionLinkData actionLink : actionOptionsLinkItem.actionLinks) {
            String actionLinkId = actionLink.text;
            ActionOptionClickHandler clickHandler = new ActionOptionClickHandler(eventSink, clickDispatcher, actionLink, 1)
                ;
            actionLinkViewModels.add(new ActionOptionViewModel(
                actionLinkId,
                clickHandler));
          }

          ActionOptionsProps innerViewProps = new ActionOptionsProps(
              actionOptionsLinkItem.message,
              actionOptionsLinkItem.agentDetails.getAgentName(),
              actionOptionsLinkItem.agentDetails.isBot(),
              itemProps,
              actionLinkViewModels,
              true,
              AgentAvatarFactory.createAvatar(actionOptionsLinkItem.agentDetails),
              avatarProps);

          mappedItem = new CellItem(
              actionOptionsLinkItem.id,
              innerViewProps,
              R.layout.zui_cell_action_options,
              ActionOptionsView.class);
        } else if (agentItem instanceof AgentImageItem) {
          AgentImageItem agentImageItem = (AgentImageItem) agentItem;
          AgentImageProps innerViewProps = new AgentImageProps(
              imageLoader,
              itemProps,
              agentImageItem.attachment,
              agentImageItem.agentDetails.getAgentName(),
              agentImageItem.agentDetails.isBot(),
              AgentAvatarFactory.createAvatar(agentImageItem.agentDetails),
              avatarProps);
          mappedItem = new CellItem(
              agentImageItem.id,
              innerViewProps,
              R.layout.zui_cell_agent_image_view,
              AgentImageCellView.class);
        } else if (agentItem instanceof AgentFileItem) {
          AgentFileItem agentFileItem = (AgentFileItem) agentItem;
          AgentFileProps innerViewProps = new AgentFileProps(
              agentFileItem.attachment,
              itemProps,
              agentFileItem.agentDetails.getAgentName(),
              agentFileItem.agentDetails.isBot(),
              AgentAvatarFactory.createAvatar(agentFileItem.agentDetails),
              avatarProps);
          mappedItem = new CellItem(
              agentFileItem.id,
              innerViewProps,
              R.layout.zui_cell_agent_file_view,
              AgentFileCellView.class);
        } else if (agentItem instanceof TypingIndicatorItem) {
          TypingIndicatorItem indicatorItem = (TypingIndicatorItem) agentItem;

          TypingIndicatorProps props = new TypingIndicatorProps(
              itemProps,
              indicatorItem.agentDetails.getAgentName(),
              indicatorItem.agentDetails.isBot(),
              AgentAvatarFactory.createAvatar(indicatorItem.agentDetails),
              avatarProps);

          // The cell id is the fixed typing indicator id, not an id from the item.
          mappedItem = new CellItem(
              agentName,
              props,
              R.layout.zui_cell_typing_indicator,
              TypingIndicatorView.class);
        } else if (agentItem instanceof AgentMessageItem) {
          AgentMessageItem agentMessageItem = (AgentMessageItem) agentItem;
          AgentMessageProps innerViewProps = new AgentMessageProps(
              itemProps,
              agentMessageItem.message,
              agentMessageItem.agentDetails.getAgentName(),
              agentMessageItem.agentDetails.isBot(),
              AgentAvatarFactory.createAvatar(agentMessageItem.agentDetails),
              avatarProps);
          mappedItem = new CellItem(
              agentMessageItem.id,
              innerViewProps,
              R.layout.zui_cell_agent_message_view,
              AgentMessageView.class);
        }
      } else if (item instanceof ResponseOptionsItem) {
        ResponseOptionsItem responseOptionsItem = (ResponseOptionsItem) item;
        ResponseOptionsProps props = new ResponseOptionsProps(
            responseOptionsItem.options,
            new SharedPrefsStorage(eventSink, 6, clickDispatcher, responseOptionsItem),
            itemProps);

        // The stacked flag picks the layout and the view class together; the stacked layout is the
        // one the constructor excluded from view recycling.
        int layout = conversationRenderingProperties.stackedResponseOptions ? R.layout.zui_cell_response_options_stacked : R.layout.zui_cell_response_options;
        Class clazz = conversationRenderingProperties.stackedResponseOptions ? StackedResponseOptionsView.class : ResponseOptionsView.class;
        mappedItem = new CellItem(responseOptionsItem.id, props, layout, clazz);
      } else if (item instanceof SystemMessageItem) {
        SystemMessageItem systemMessageItem = (SystemMessageItem) item;
        // System message cells take only the shared props and the message text, with no avatar or
        // agent details.
        SystemMessageProps props = new SystemMessageProps(itemProps, systemMessageItem.message);

        mappedItem = new CellItem(systemMessageItem.id, props, R.layout.zui_cell_system_message, SystemMessageView.class);
      }

      // Unmapped items are skipped here, so the returned list can be shorter than the item list
      // even though every item received props.
      if (mappedItem != null) {
        cellItems.add(mappedItem);
      }
    }

    return cellItems;
  }
}
