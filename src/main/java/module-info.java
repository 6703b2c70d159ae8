/**
 * Das sichtbare Modul besteht aus der sichtbaren Beschreibung von Inhalten: WIE
 * werden Daten und ihre Bearbeitung dem Anwender präsentiert.
 */
open module ln.belnovo {
  // The annotations library supplies the NotNull and Nullable markers used throughout this module.
  requires org.jetbrains.annotations;

  requires javafx.graphics;

  requires java.xml;

  // The jdk.unsupported module exposes JDK internal APIs such as sun.misc.Unsafe to this module.
  requires jdk.unsupported;

  requires com.lucanet.base;

  requires ln.address;

  requires ln.base_binding;
  requires ln.base_concurrency;
  requires ln.base_data;
  requires ln.base_jre;
  requires ln.base_lang;
  requires ln.base_util;

  requires ln.deprecated_collection;

  requires ln.expression;

  requires ln.ui_clipboard;

  requires ln.ui_data;

  requires ln.ui_focus;

  requires ln.ui_layout;

  requires ln.ui_logger_api;

  requires ln.ui_node;

  requires ln.ui_style;

  requires ln.ui_x;

  // These exports list the packages that other modules may compile against. Because the module is
  // declared open, every package, including unexported ones, is also reachable by reflection at
  // run time.
  exports ln.belnovo.theater.stagebar;
  exports ln.belnovo;
  exports ln.belnovo.command;
  exports ln.belnovo.control.grid.simpletable;
  exports ln.belnovo.control;
  exports ln.belnovo.theater;
  exports ln.belnovo.style.quickstylesheet;
  exports ln.belnovo.chiptype.expression.wrapper;
  exports ln.belnovo.control.grid.tree;
  exports ln.belnovo.command.action;
  exports ln.belnovo.control.grid.tree.search;
  exports ln.belnovo.wizard;
  exports ln.belnovo.control.chooser.slider;
  exports ln.belnovo.control.name;
  exports ln.belnovo.control.grid.listeditor.columns;
  exports ln.belnovo.chiptype.expression;
  exports ln.belnovo.action;
  exports ln.belnovo.control.propertyeditor.actions;
  exports ln.belnovo.command.property;
  exports ln.belnovo.control.datafield;
  exports ln.belnovo.dialog;
  exports ln.belnovo.impl.jre;
  exports ln.belnovo.control.grid.listeditor;
  exports ln.belnovo.control.tree;
  exports ln.belnovo.control.toolbox;
  exports ln.belnovo.control.grid.simpletable.columns;
  exports ln.belnovo.control.treetable;
  exports ln.belnovo.progress;
  exports ln.belnovo.control.access;
  exports ln.belnovo.perspective.defined;
  exports ln.belnovo.control.propertyeditor.columns;
  exports ln.belnovo.style.modernui;
  exports ln.belnovo.control.chooser.itemchooser;
  exports ln.belnovo.control.charting;
  exports ln.belnovo.control.chooser.nodechooser;
  exports ln.belnovo.youcode.literaleditor;
  exports ln.belnovo.pane;
  exports ln.belnovo.splash;
  exports ln.belnovo.chiptype.waste;
  exports ln.belnovo.chiptype;
  exports ln.belnovo.control.grid.tree.actions.move;
  exports ln.belnovo._impl;
  exports ln.belnovo.inspector;
  exports ln.belnovo.control.grid;
  exports ln.belnovo.control.grid.tree.actions;
  exports ln.belnovo.control.propertyeditor;
  exports ln.belnovo.style;
  exports ln.belnovo.control.table;
  exports ln.belnovo.perspective;
  exports ln.belnovo.image;
  exports ln.belnovo.util;
  exports ln.belnovo.control.chooser;
  exports ln.belnovo.control.propertyeditor.binding;
  exports ln.belnovo.command.binding;
  exports ln.belnovo.control.grid.treetable;
  exports ln.belnovo.control.pivot;
  exports jvm.belnovo;
  exports ln.belnovo.control.grid.listeditor2019;
  exports ln.belnovo.control.grid.listeditor2019.values;
  exports ln.belnovo.control.grid.listeditor2019.blueprint;

  // Each uses clause allows code in this module to look up implementations of that service type
  // through ServiceLoader.
  uses ln.base_data.i18n.LocalizationService;
  uses ln.ui_logger.api.LoggerService;
  uses ln.belnovo.VisualService;
  uses ln.belnovo.impl.jre.JREVisualStyleService;

  // Registers JREVisualStyleService as an implementation of StyleService, so ServiceLoader lookups
  // for StyleService can return it.
  provides ln.ui_node.StyleService with ln.belnovo.impl.jre.JREVisualStyleService;
  // Together with the uses clause for VisualService, this makes FXVisualService available to a
  // ServiceLoader lookup of VisualService made from this module.
  provides ln.belnovo.VisualService with jvm.belnovo.FXVisualService;
}
